// Receives the manual capture's picture (kind 4) and has the view model check and save it.
package app.camera;

import android.graphics.Bitmap;

import app.documents.BitmapVerifyCoroutine;
import app.documents.DocumentRepository;
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.PictureResult;

/**
 * result and kind are kept but never read. The activity supplies the repository through its
 * view-model delegate.
 */
public final class ManualPictureCallback implements BitmapCallback {
    public final PictureResult result;
    public final int kind;
    public final ManualDocumentCaptureActivity activity;

    public ManualPictureCallback(PictureResult result, int kind, ManualDocumentCaptureActivity activity) {
        this.result = result;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The delegate's value must be a DocumentRepository, or the cast throws.
        DocumentRepository repository = (DocumentRepository) activity.viewModel$delegate.getValue();
        // The document type comes from the picture-size selector use case, not from the picture
        // result.
        BitmapVerifyCoroutine.capture(repository, bitmap, repository.getPictureSizeSelectorUseCase.docType);
    }
}
