/*
 * Binding of a paged tutorial screen: the next button, the page dots, the toolbar, the title and
 * the pager. Both tutorial layouts (activity_tutorial, activity_tutorial_digital) are bound by
 * subclasses of it.
 */
package documents;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TutorialBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;
    public final ViewPager2 viewPager;

    public TutorialBinding(ConstraintLayout rootView, AppCompatButton button, TabLayout tabLayout, Toolbar toolbar,
            AppCompatTextView titleView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.button = button;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
