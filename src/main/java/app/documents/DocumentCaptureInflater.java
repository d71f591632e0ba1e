/*
 * Inflates the document capture layout from a LayoutInflater and binds its required children into
 * a CaptureViewState. It is exposed as a singleton Kotlin function reference, so it can be passed
 * wherever a one-argument function is expected. Each lookup is nested inside the previous one's
 * null check, and id always holds the resource being looked up. As a result, the first view not
 * found decides which resource name goes into the NullPointerException.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.integrity.ViewFinder;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityChecksBarView;

import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentCaptureInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity, owner, name and signature only describe the referenced function for Kotlin's
     * reflection and equality; invoke below does the inflation itself rather than delegating to
     * it.
     */
    public static final DocumentCaptureInflater INSTANCE = new DocumentCaptureInflater(
            1, CaptureViewState.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityDocumentCaptureBinding;", 0);

    public DocumentCaptureInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater inflater = (LayoutInflater) arg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated without a parent and without attaching, so the root comes back detached; it
        // must be a ConstraintLayout, or the cast when the state is built fails.
        View inflate = inflater.inflate(2131492893, null, false);
        int id = 2131296398;
        final DocumentCaptureOverlay documentCaptureOverlay = (DocumentCaptureOverlay) ViewFinder.findView(inflate, 2131296398);

        found:
        if (documentCaptureOverlay != null) {
            id = 2131296440;
            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, 2131296440);
            // This constraint layout and the two linear layouts below are only checked for
            // presence; none of them is passed on to CaptureViewState.
            if (constraintLayout != null) {
                id = 2131296441;
                final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findView(inflate, 2131296441);
                if (linearLayoutCompat != null) {
                    id = 2131296480;
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findView(inflate, 2131296480);
                    if (linearLayoutCompat2 != null) {
                        id = 2131296594;
                        final CameraView cameraView = (CameraView) ViewFinder.findView(inflate, 2131296594);
                        if (cameraView != null) {
                            id = 2131296663;
                            final Toolbar toolbar = (Toolbar) ViewFinder.findView(inflate, 2131296663);
                            if (toolbar != null) {
                                id = 2131296765;
                                // The result panel's icon and text are searched inside panelView
                                // rather than the whole layout, and a miss there is reported
                                // through panelView's resources.
                                final View panelView = ViewFinder.findView(inflate, 2131296765);
                                if (panelView != null) {
                                    id = 2131296640;
                                    final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(panelView, 2131296640);
                                    if (appCompatImageView != null) {
                                        id = 2131296641;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(panelView, 2131296641);
                                        if (appCompatTextView != null) {
                                            // panelView itself must be a LinearLayoutCompat.
                                            // Wrapping it uses ResultPanelBinding's image-and-text
                                            // constructor, which sets variant 1 with the icon as
                                            // leadingView and the text as textView.
                                            final LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) panelView;
                                            final ResultPanelBinding resultPanelBinding = new ResultPanelBinding(linearLayoutCompat3, appCompatImageView, appCompatTextView);
                                            QualityChecksBarView qualityChecksBarView = (QualityChecksBarView) ViewFinder.findView(
                                                    inflate, 2131296877);
                                            if (qualityChecksBarView != null) {
                                                return new CaptureViewState((ConstraintLayout) inflate, documentCaptureOverlay, cameraView, toolbar, resultPanelBinding, qualityChecksBarView);
                                            }
                                            // Only this lookup reaches the final throw by breaking
                                            // out of the labelled block. Every other miss simply
                                            // falls out of its if, with id already set to the
                                            // resource that was not found. For example, if the
                                            // toolbar is absent, id is still 2131296663 when
                                            // control reaches the last line.
                                            id = 2131296877;
                                            break found;
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(panelView.getResources().getResourceName(id)));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
