/*
 * Acts as a no-argument callback for DocumentCaptureActivity with two jobs chosen by mode. Mode 0
 * ties the camera view to the activity's lifecycle, picks a picture size near 9:16 and installs
 * the picture listener and frame processor; any other mode builds the capture view model from an
 * encoder, two sessions and a verifier and returns it.
 */
package app.documents;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CaptureFrameProcessor;
import app.integrity.SessionProvider;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CaptureSetup extends Lambda implements Function0 {

    /**
     * Only 0 selects camera setup; every other value returns a CaptureViewModel.
     */
    public final int mode;
    public final DocumentCaptureActivity activity;

    public CaptureSetup(DocumentCaptureActivity documentCaptureActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = documentCaptureActivity;
    }

    @Override
    public final Object invoke() {
        DocumentCaptureActivity documentCaptureActivity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    int stable = DocumentCaptureActivity.stable;
                    ((CaptureViewState) documentCaptureActivity.getBinding()).cameraView.setLifecycleOwner(documentCaptureActivity);
                    SizeSelector minWidth = SizeSelectors.minWidth(720);
                    C5.i_2.e(minWidth, "minWidth(...)");
                    SizeSelector minHeight = SizeSelectors.minHeight(1280);
                    C5.i_2.e(minHeight, "minHeight(...)");
                    SizeSelector maxWidth = SizeSelectors.maxWidth(1440);
                    C5.i_2.e(maxWidth, "maxWidth(...)");
                    SizeSelector maxHeight = SizeSelectors.maxHeight(2560);
                    C5.i_2.e(maxHeight, "maxHeight(...)");
                    // bounds accepts sizes from 720 to 1440 wide and 1280 to 2560 tall.
                    SizeSelector bounds = SizeSelectors.and(maxWidth, maxHeight, minHeight, minWidth);
                    C5.i_2.e(bounds, "and(...)");
                    SizeSelector exactRatio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.0f);
                    C5.i_2.e(exactRatio, "aspectRatio(...)");
                    SizeSelector nearRatio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.1f);
                    C5.i_2.e(nearRatio, "aspectRatio(...)");
                    // CameraView's or uses the first selector that yields any size: the biggest
                    // exact 9:16 size inside bounds, then the biggest within 0.1 of 9:16 inside
                    // bounds, then any exact or near ratio size, then the biggest overall; a
                    // 1080x1920 option is exactly 9:16 and in bounds, so the first branch takes
                    // it.
                    SizeSelector pictureSize = SizeSelectors.or(SizeSelectors.and(exactRatio, bounds, SizeSelectors.biggest()),
                            SizeSelectors.and(nearRatio, bounds, SizeSelectors.biggest()), exactRatio, nearRatio,
                            SizeSelectors.biggest());
                    C5.i_2.e(pictureSize, "or(...)");
                    CaptureViewState captureViewState = (CaptureViewState) documentCaptureActivity.getBinding();
                    CameraView overlayCamera = captureViewState.cameraView;
                    overlayCamera.setPictureSize(pictureSize);
                    // Clearing existing camera listeners first keeps a repeated setup from
                    // registering a second picture listener.
                    overlayCamera.clearCameraListeners();
                    overlayCamera.addCameraListener(new DocumentPictureListener(documentCaptureActivity, 1));
                    overlayCamera.addFrameProcessor(new CaptureFrameProcessor(captureViewState, documentCaptureActivity, 0));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    C5.i_2.f(documentCaptureActivity, "activity");
                    C5.i_2.f(dispatcher, "dispatcher");
                    Object providerCompanion = ViewModelProvider.Companion;
                    int stable = CaptureViewModel.stable;
                    BitmapEncoderImpl encoder = new BitmapEncoderImpl();
                    // Two separate sessions come from the same activity and dispatcher: one goes
                    // straight to DocumentVerifier and the other is wrapped in
                    // IntegrityManagerFactory.
                    GaltalorSession session = SessionProvider.create(documentCaptureActivity, dispatcher);
                    GaltalorSession verifierSession = SessionProvider.create(documentCaptureActivity, dispatcher);
                    IntegrityManagerFactory integrityManagerFactory = new IntegrityManagerFactory(1, verifierSession);
                    DocumentVerifier documentVerifier = new DocumentVerifier(session, integrityManagerFactory);
                    TwoDependencyViewModelFactory factory = new TwoDependencyViewModelFactory(documentCaptureActivity, encoder,
                            documentVerifier);
                    // The factory supplies the encoder and verifier, and whatever get returns for
                    // CaptureViewModel.class is returned as the result.
                    return new ViewModelProvider(documentCaptureActivity, factory).get(CaptureViewModel.class);
                }
        }
    }
}
