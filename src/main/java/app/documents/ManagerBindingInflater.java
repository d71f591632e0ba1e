/*
 * Kotlin function reference that inflates the activity_onboarding_manager layout and returns a
 * ToolbarLayoutBinding over it. One shared INSTANCE serves all calls, and each call checks that
 * the required child views exist before building the binding.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ManagerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ManagerBindingInflater INSTANCE = new ManagerBindingInflater(1, ToolbarLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityOnboardingManagerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated without a parent, so the root comes back unattached; it must be a
        // ConstraintLayout or the cast below throws ClassCastException.
        View inflate = inflater.inflate(R.layout.activity_onboarding_manager, null, false);
        // i always holds the ID being checked, so a failed lookup names that view in the
        // exception; for example, a missing titleView reports the titleView resource name.
        int i = R.id.header;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.header);
        if (toolbar != null) {
            i = R.id.managerNavHostFragment;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.managerNavHostFragment);
            // The nav host container must be present but is not kept in the binding, which
            // receives only the root, toolbar and title.
            if (fragmentContainerView != null) {
                i = R.id.titleView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleView);
                if (textView != null) {
                    return new ToolbarLayoutBinding((ConstraintLayout) inflate, toolbar, textView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ManagerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
