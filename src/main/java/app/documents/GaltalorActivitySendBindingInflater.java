/*
 * A function object that inflates one layout without a parent and binds its child views by id into
 * GaltalorActivitySendBinding. The arguments given to C5.h_2 describe it as a one-argument reference
 * to GaltalorActivitySendBinding.inflate.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class GaltalorActivitySendBindingInflater extends C5.h_2 implements B5.l_2 {
    /**
     * INFLATER is the only instance created here and is shared by every caller.
     */
    public static final GaltalorActivitySendBindingInflater INFLATER = new GaltalorActivitySendBindingInflater(1, GaltalorActivitySendBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/GaltalorActivitySendBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With a null root and attachToRoot false, the inflated root gets no layout params from a
        // parent; the caller must attach it.
        View root = layoutInflater.inflate(2131492948, null, false);
        // id always holds the id being looked up, so when a lookup fails the error names the first
        // missing view.
        int id = 2131296634;
        Button actionView = (Button) ViewBindings.findChildViewById(root, 2131296634);
        if (actionView != null) {
            id = 2131296635;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131296635);
            if (iconView != null) {
                id = 2131296636;
                TextView labelView = (TextView) ViewBindings.findChildViewById(root, 2131296636);
                if (labelView != null) {
                    id = 2131296637;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(root, 2131296637);
                    if (progressIndicator != null) {
                        id = 2131296638;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(root, 2131296638);
                        if (messageView != null) {
                            id = 2131296639;
                            // The toolbar must be present, but it is not one of the views handed
                            // to the binding constructor.
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131296639);
                            if (toolbar != null) {
                                // The root is cast to ConstraintLayout, which throws
                                // ClassCastException if the layout's root is another type.
                                return new GaltalorActivitySendBinding((ConstraintLayout) root, actionView, iconView, labelView, progressIndicator, messageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view. getResourceName turns the stored id into a readable
        // name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GaltalorActivitySendBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
