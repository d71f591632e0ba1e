/*
 * The automatic document capture screen's binding under the name its inflater builds.
 */
package app.documents;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityChecksBarView;

import com.otaliastudios.cameraview.CameraView;

/**
 * Extends the class of the same name in the capture package, so the superclass is written with its
 * package; an unqualified name here would refer to this class itself.
 */
public final class CaptureViewState extends capture.CaptureViewState {
    public CaptureViewState(ConstraintLayout rootView, DocumentCaptureOverlay overlay, CameraView cameraView,
            Toolbar toolbar, ResultPanelBinding resultPanel, QualityChecksBarView qualityChecksBarView) {
        // Every view passes through unchanged, in the order received.
        super(rootView, overlay, cameraView, toolbar, resultPanel, qualityChecksBarView);
    }
}
