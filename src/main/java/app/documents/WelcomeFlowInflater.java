/*
 * Builds a FragmentWelcomeFlowBinding for the welcome screen from R.layout.fragment_welcome_flow.
 * b receives a LayoutInflater, a parent ViewGroup and an attach flag, inflates the layout against
 * the parent, and optionally adds it to the parent. It then checks six required children in order.
 * It returns a binding of the root and four of those children, or throws naming the first one
 * absent.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.galtalor.toolkit.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WelcomeFlowInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Shared instance with arity 3, for the inflater, parent and attach flag described by the
     * descriptor string.
     */
    public static final WelcomeFlowInflater INSTANCE = new WelcomeFlowInflater(3, FragmentWelcomeFlowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/galtalor/toolkit/databinding/FragmentWelcomeFlowBinding;", 0);
    // The welcome fragment names the same instance instance.
    public static final WelcomeFlowInflater instance = INSTANCE;

    public WelcomeFlowInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * The third argument must be a Boolean. With attach true the parent must be non-null, since
     * addView is then called on it.
     */
    @Override
    public final Object invoke(Object inflater, Object parent, Object attach) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean attachToParent = ((Boolean) attach).booleanValue();
        C5.i_2.f(layoutInflater, "p0");
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done
        // by hand below, before any child is checked, so an absent child throws after the view is
        // already in the parent.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_welcome_flow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        int id = R.id.ButtonNextWelcomeFlow;
        Button button = (Button) H2.n_2.a(viewInflate, R.id.ButtonNextWelcomeFlow);
        if (button != null) {
            // The cast comes after the first lookup, so the layout's root must be a
            // ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            id = R.id.ic_welcome_flow;
            ImageView imageView = (ImageView) H2.n_2.a(viewInflate, R.id.ic_welcome_flow);
            if (imageView != null) {
                id = R.id.title_text_welcome_flow;
                TextView textView = (TextView) H2.n_2.a(viewInflate, R.id.title_text_welcome_flow);
                if (textView != null) {
                    id = R.id.welcome_flow_descricao;
                    TextView textView2 = (TextView) H2.n_2.a(viewInflate, R.id.welcome_flow_descricao);
                    if (textView2 != null) {
                        id = R.id.welcome_flow_layout;
                        // welcome_flow_layout and welcome_flow_linha_adicional only have to exist.
                        // Neither one goes into the binding.
                        if (((ConstraintLayout) H2.n_2.a(viewInflate, R.id.welcome_flow_layout)) != null) {
                            id = R.id.welcome_flow_linha_adicional;
                            if (((Guideline) H2.n_2.a(viewInflate, R.id.welcome_flow_linha_adicional)) != null) {
                                return new FragmentWelcomeFlowBinding(constraintLayout, button, imageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
