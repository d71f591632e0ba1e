/*
 * Result of the document preview opened by the automatic capture: a finished document step (10)
 * is passed on to the caller; anything else (retake, back) restarts the capture, with the
 * fallback timer counting again.
 */
package capture;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.documents.CaptureViewModel;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final int RESULT_COMPLETED = 10;

    public final DocumentCaptureActivity activity;

    public ResultCallback(DocumentCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_COMPLETED) {
            activity.setResult(RESULT_COMPLETED, result.getData());
            activity.finish();
            return;
        }
        CaptureViewModel viewModel = (CaptureViewModel) activity.viewModel.getValue();
        if (!viewModel.running) {
            viewModel.lastCaptureTime = System.nanoTime() / 1000000;
        }
    }
}
