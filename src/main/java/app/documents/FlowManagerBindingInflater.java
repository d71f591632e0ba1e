/*
 * Acts as a one-argument function that inflates the flow manager screen and collects a TextView, a
 * Button, three FlowStepView children and a Toolbar into an GaltalorFlowManagerBinding. Lookups run
 * in a fixed order and stop at the first absent view, so the binding is built only when all six
 * are present.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowStepView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlowManagerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final FlowManagerBindingInflater INSTANCE = new FlowManagerBindingInflater(1,
            GaltalorFlowManagerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/GaltalorFlowManagerBinding;", 0);

    public FlowManagerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        C5.i_2.f(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(2131492953, null, false);
        // The root is cast to ConstraintLayout, so a layout with another root type fails here with
        // ClassCastException before any child lookup.
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // Before each lookup i is set to that view's id; if the second FlowStepView is missing,
        // for example, i is 2131296602 and the thrown message names its resource.
        int i = 2131296534;
        TextView textView = (TextView) H2.n_2.a(inflate, 2131296534);
        if (textView != null) {
            i = 2131296600;
            Button button = (Button) H2.n_2.a(inflate, 2131296600);
            if (button != null) {
                i = 2131296601;
                FlowStepView firstStepView = (FlowStepView) H2.n_2.a(inflate, 2131296601);
                if (firstStepView != null) {
                    i = 2131296602;
                    FlowStepView secondStepView = (FlowStepView) H2.n_2.a(inflate, 2131296602);
                    if (secondStepView != null) {
                        i = 2131296603;
                        FlowStepView thirdStepView = (FlowStepView) H2.n_2.a(inflate, 2131296603);
                        if (thirdStepView != null) {
                            i = 2131296663;
                            Toolbar toolbar = (Toolbar) H2.n_2.a(inflate, 2131296663);
                            if (toolbar != null) {
                                return new GaltalorFlowManagerBinding(layout, textView, button, firstStepView,
                                        secondStepView, thirdStepView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into the package-qualified resource name for the
        // error message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
