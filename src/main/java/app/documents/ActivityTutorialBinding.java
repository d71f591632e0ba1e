/*
 * Binding of the capture tutorial screen (layout activity_tutorial), in the argument order
 * TutorialBindingInflater uses.
 */
package app.documents;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Adds no fields or behaviour of its own; it only gives TutorialBinding the name the inflater
 * constructs.
 */
public final class ActivityTutorialBinding extends TutorialBinding {
    public ActivityTutorialBinding(ConstraintLayout rootView, AppCompatButton button, TabLayout tabLayout, Toolbar toolbar,
            AppCompatTextView titleView, ViewPager2 viewPager) {
        // The views go to TutorialBinding in the order they are received, so this parameter list
        // must stay aligned with both the inflater's call and the superclass constructor.
        super(rootView, button, tabLayout, toolbar, titleView, viewPager);
    }
}
