/*
 * Closes the DocumentCaptureActivity when a dialog button is pressed. The dialog and the button
 * index are ignored, so every button that uses this listener finishes the activity.
 */
package app.documents;

import android.content.DialogInterface;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final DocumentCaptureActivity activity;

    public FinishActivityListener(DocumentCaptureActivity documentCaptureActivity) {
        this.activity = documentCaptureActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DocumentCaptureActivity documentCaptureActivity = this.activity;
        C5.i_2.f(documentCaptureActivity, "this$0");
        documentCaptureActivity.finish();
    }
}
