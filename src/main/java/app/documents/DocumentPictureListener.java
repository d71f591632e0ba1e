/*
 * Camera listener that turns each taken picture into a bitmap at the picture's full size and hands
 * it to a callback tied to a capture activity. caseNumber picks both the expected activity type
 * and the callback.
 */
package app.documents;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import app.camera.ManualPictureCallback;
import app.capture.CaptureHost;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentPictureListener extends CameraListener {
  public final CaptureHost activity;
  public final int caseNumber;

  public DocumentPictureListener(final CaptureHost activity, final int caseNumber) {
    super();
    this.caseNumber = caseNumber;
    this.activity = activity;
  }

  @Override
  public final void onPictureTaken(final PictureResult result) {
    switch (this.caseNumber) {
      case 0:
        Intrinsics.checkNotNullParameter(result, "result");
        // Case 0 converts without checking the size and needs the activity to be a
        // ManualDocumentCaptureActivity, or the cast throws.
        result.toBitmap(result.getSize().getWidth(), result.getSize().getHeight(), new ManualPictureCallback(result, 4, (ManualDocumentCaptureActivity) this.activity));
        break;
      default:
        Intrinsics.checkNotNullParameter(result, "result");
        // Other cases skip a picture whose width or height is zero or negative, so CaptureCallback
        // is only built for non-empty sizes.
        if (result.getSize().getWidth() > 0 && result.getSize().getHeight() > 0) {
          result.toBitmap(result.getSize().getWidth(), result.getSize().getHeight(), new CaptureCallback((DocumentCaptureActivity) this.activity));
        }
        break;
    }
  }
}
