/*
 * A function object that inflates one layout without a parent and binds its child views by id into
 * GaltalorActivitySendBinding. The arguments given to FunctionReferenceImpl describe it as a one-argument reference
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GaltalorActivitySendBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * INFLATER is the only instance created here and is shared by every caller.
     */
    public static final GaltalorActivitySendBindingInflater INFLATER = new GaltalorActivitySendBindingInflater(1, GaltalorActivitySendBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/GaltalorActivitySendBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With a null root and attachToRoot false, the inflated root gets no layout params from a
        // parent; the caller must attach it.
        View inflate = layoutInflater.inflate(2131492948, null, false);
        // i always holds the id being looked up, so when a lookup fails the error names the first
        // missing view.
        int i = 2131296634;
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131296634);
        if (button != null) {
            i = 2131296635;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296635);
            if (imageView != null) {
                i = 2131296636;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296636);
                if (textView != null) {
                    i = 2131296637;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, 2131296637);
                    if (circularProgressIndicator != null) {
                        i = 2131296638;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296638);
                        if (textView2 != null) {
                            i = 2131296639;
                            // The toolbar must be present, but it is not one of the views handed
                            // to the binding constructor.
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, 2131296639);
                            if (toolbar != null) {
                                // The root is cast to ConstraintLayout, which throws
                                // ClassCastException if the layout's root is another type.
                                return new GaltalorActivitySendBinding((ConstraintLayout) inflate, button, imageView, textView, circularProgressIndicator, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view. getResourceName turns the stored id into a readable
        // name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public GaltalorActivitySendBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
