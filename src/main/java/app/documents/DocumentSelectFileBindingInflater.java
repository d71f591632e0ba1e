/*
 * Builds the select-file screen's binding from its layout. After inflating and optionally
 * attaching to the parent, b checks nine child views in a fixed order. Only if all of them exist
 * does it wrap the root, the two frame-border icons, the navigation title and the select-file
 * button in a DocumentSelectFileBinding. The other four views are checked for presence but not
 * kept.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.integrity.ViewFinder;
import co.galtalor.toolkit.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DocumentSelectFileBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final DocumentSelectFileBindingInflater inflater = new DocumentSelectFileBindingInflater(3, DocumentSelectFileBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/galtalor/toolkit/databinding/FragmentDigitalDocumentSelectFileBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = (Boolean) serializable;
        C5.i_2.f(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.fragment_digital_document_select_file, viewGroup, false);
        // The layout is inflated with attachToRoot false and added by hand only when the third
        // argument is true. A true flag therefore needs a non-null parent.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i is advanced to each ID just before its lookup, so the exception below names the first
        // absent view.
        int i = R.id.camera_component;
        if (((ConstraintLayout) ViewFinder.findView(inflate, R.id.camera_component)) != null) {
            i = R.id.container_button_select_file;
            if (((LinearLayout) ViewFinder.findView(inflate, R.id.container_button_select_file)) != null) {
                i = R.id.container_frames;
                if (((LinearLayout) ViewFinder.findView(inflate, R.id.container_frames)) != null) {
                    i = R.id.icon_frame_border_bottom_right;
                    ImageView bottomRightIcon = (ImageView) ViewFinder.findView(inflate, R.id.icon_frame_border_bottom_right);
                    if (bottomRightIcon != null) {
                        i = R.id.icon_frame_border_top_left;
                        ImageView topLeftIcon = (ImageView) ViewFinder.findView(inflate, R.id.icon_frame_border_top_left);
                        if (topLeftIcon != null) {
                            i = R.id.icon_left_arrow;
                            if (((ImageView) ViewFinder.findView(inflate, R.id.icon_left_arrow)) != null) {
                                i = R.id.navigation_title;
                                TextView textView = (TextView) ViewFinder.findView(inflate, R.id.navigation_title);
                                if (textView != null) {
                                    i = R.id.text_capture_video_benefits;
                                    if (((TextView) ViewFinder.findView(inflate, R.id.text_capture_video_benefits)) != null) {
                                        i = R.id.text_select_file;
                                        Button button = (Button) ViewFinder.findView(inflate, R.id.text_select_file);
                                        if (button != null) {
                                            // The bottom-right icon is passed before the top-left
                                            // one.
                                            return new DocumentSelectFileBinding(constraintLayout, bottomRightIcon, topLeftIcon, textView, button);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through navigation_title is found but text_capture_video_benefits
        // is missing, i still holds that ID and the message names it. No binding is returned.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DocumentSelectFileBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
