/*
 * Receives the picture of the automatic capture and saves it through the view model: after the
 * quality checks it moves the capture on to SUCCESS through the monitor; in the manual fallback it
 * sets SUCCESS itself.
 */
package app.documents;

import android.graphics.Bitmap;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;

import com.otaliastudios.cameraview.BitmapCallback;

public final class CaptureCallback implements BitmapCallback {
    public final DocumentCaptureActivity activity;

    public CaptureCallback(DocumentCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        CaptureViewModel viewModel = (CaptureViewModel) activity.viewModel.getValue();
        if (bitmap != null) {
            BitmapSaveCoroutine.launch(viewModel, viewModel.running ? 1 : 0, bitmap);
        }
    }
}
