/*
 * The tutorial screens' binding under the name the tutorial click handlers use.
 */
package app.documents;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Left non-final so that TutorialDigitalBinding can extend it. The constructor passes root,
 * button, tab layout, toolbar, title view and view pager to documents.TutorialBinding in exactly
 * that order.
 */
public class TutorialBinding extends documents.TutorialBinding {
    public TutorialBinding(ConstraintLayout rootView, AppCompatButton button, TabLayout tabLayout, Toolbar toolbar,
            AppCompatTextView titleView, ViewPager2 viewPager) {
        super(rootView, button, tabLayout, toolbar, titleView, viewPager);
    }
}
