// The picked PDF of DocumentUploadFragment2's file button (kind 18): opens the upload screen for it.
package app.callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.documents.DocumentUploadFragment2Simple;

public final class ResultCallbacks implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ResultCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        DocumentUploadFragment2Simple fragment = (DocumentUploadFragment2Simple) target;
        Uri uri = PickedPdfCallback.pickedUri(result);
        if (uri != null) {
            fragment.navigateToUpload(PickedPdfCallback.documentItem(fragment.requireContext(), uri, fragment.getType(), null));
        }
    }
}
