// The picked PDF of DigitalDocumentPickFragment's file button (kind 18): opens the upload screen for it.
package app.callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.documents.DigitalDocumentPickFragment;

/**
 * kind is not read, and target must be a DigitalDocumentPickFragment.
 */
public final class ResultCallbacks implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public ResultCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        DigitalDocumentPickFragment fragment = (DigitalDocumentPickFragment) target;
        Uri uri = PickedPdfCallback.pickedUri(result);
        // A cancelled pick does nothing. The item gets a null request code, while the activity
        // path passes its own.
        if (uri != null) {
            // requireContext throws if the fragment is already detached.
            fragment.navigateToUpload(PickedPdfCallback.documentItem(fragment.requireContext(), uri, fragment.getType(), null));
        }
    }
}
