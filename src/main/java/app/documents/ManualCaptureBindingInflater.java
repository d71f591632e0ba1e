/*
 * Builds the manual document capture screen's binding from a LayoutInflater alone. The layout is
 * inflated with no parent, and seven child views are checked in a fixed order. Only when all of
 * them exist is the root wrapped as a LinearLayoutBinding. None of the checked children are kept
 * in the binding.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.integrity.ViewFinder;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.toolkit.R;

import com.otaliastudios.cameraview.CameraView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ManualCaptureBindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final ManualCaptureBindingInflater INSTANCE = new ManualCaptureBindingInflater(1, LinearLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityManualDocumentCaptureBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        C5.i_2.f(layoutInflater, "p0");
        // With a null parent and attachToRoot false, the view is never attached to anything here.
        View inflate = layoutInflater.inflate(R.layout.activity_manual_document_capture, null, false);
        // i follows each lookup, so the exception names the first missing view. Example: a layout
        // lacking only the toolbar reports R.id.toolbar's resource name.
        int i = R.id.action_layout;
        if (((LinearLayout) ViewFinder.findView(inflate, R.id.action_layout)) != null) {
            i = R.id.camera_container;
            if (((FrameLayout) ViewFinder.findView(inflate, R.id.camera_container)) != null) {
                i = R.id.camera_overlay;
                if (((DocumentCaptureOverlay) ViewFinder.findView(inflate, R.id.camera_overlay)) != null) {
                    i = R.id.camera_preview;
                    if (((CameraView) ViewFinder.findView(inflate, R.id.camera_preview)) != null) {
                        i = R.id.capture_button;
                        if (((ImageView) ViewFinder.findView(inflate, R.id.capture_button)) != null) {
                            i = R.id.document_capture_hint;
                            if (((TextView) ViewFinder.findView(inflate, R.id.document_capture_hint)) != null) {
                                i = R.id.toolbar;
                                if (((Toolbar) ViewFinder.findView(inflate, R.id.toolbar)) != null) {
                                    // The root is cast only after every check passes, so a root
                                    // that is not a LinearLayout throws ClassCastException rather
                                    // than the missing-view error.
                                    return new LinearLayoutBinding((LinearLayout) inflate);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ManualCaptureBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
