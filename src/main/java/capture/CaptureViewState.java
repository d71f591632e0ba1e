/*
 * Binding of the automatic document capture screen (layout activity_document_capture): the
 * document overlay, the camera, the toolbar, the result panel and the quality checks bar. The
 * camera and the quality bar also go by the shorter names other callers use.
 */
package capture;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.documents.ResultPanelBinding;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityChecksBarView;

import com.otaliastudios.cameraview.CameraView;

public class CaptureViewState implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final DocumentCaptureOverlay overlay;
    public final CameraView cameraView;
    public final CameraView camera;
    public final Toolbar toolbar;
    public final ResultPanelBinding resultPanel;
    public final QualityChecksBarView qualityChecksBarView;
    public final QualityChecksBarView qualityChecksBar;
    public final QualityChecksBarView qualityBar;

    public CaptureViewState(ConstraintLayout rootView, DocumentCaptureOverlay overlay, CameraView cameraView,
            Toolbar toolbar, ResultPanelBinding resultPanel, QualityChecksBarView qualityChecksBarView) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.cameraView = cameraView;
        this.camera = cameraView;
        this.toolbar = toolbar;
        this.resultPanel = resultPanel;
        this.qualityChecksBarView = qualityChecksBarView;
        this.qualityChecksBar = qualityChecksBarView;
        this.qualityBar = qualityChecksBarView;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
