/*
 * Acts as a one-argument function that inflates the tutorial screen and gathers its five required
 * child views, a button, tab layout, toolbar, title text and ViewPager2, into an
 * ActivityTutorialBinding. The shared INSTANCE carries the name and signature of
 * ActivityTutorialBinding.inflate, and invoke performs that inflation.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TutorialBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final TutorialBindingInflater INSTANCE = new TutorialBindingInflater(1, ActivityTutorialBinding.class,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityTutorialBinding;", 0);

    public TutorialBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        C5.i_2.f(layoutInflater, "p0");
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes.
        View inflate = layoutInflater.inflate(2131492898, null, false);
        ConstraintLayout layout = (ConstraintLayout) inflate;
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names that view; if only the toolbar is missing, i was last set to
        // 2131296704.
        int i = 2131296700;
        AppCompatButton button = (AppCompatButton) H2.n_2.a(inflate, 2131296700);
        if (button != null) {
            i = 2131296703;
            TabLayout tabLayout = (TabLayout) H2.n_2.a(inflate, 2131296703);
            if (tabLayout != null) {
                i = 2131296704;
                Toolbar toolbar = (Toolbar) H2.n_2.a(inflate, 2131296704);
                if (toolbar != null) {
                    i = 2131296706;
                    AppCompatTextView titleView = (AppCompatTextView) H2.n_2.a(inflate, 2131296706);
                    if (titleView != null) {
                        i = 2131296707;
                        ViewPager2 pager = (ViewPager2) H2.n_2.a(inflate, 2131296707);
                        if (pager != null) {
                            return new ActivityTutorialBinding(layout, button, tabLayout, toolbar, titleView, pager);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
