/*
 * Binding of the digital document tutorial screen (layout activity_tutorial_digital), in the
 * argument order TutorialDigitalInflater uses; it adds the subtitle above the pages.
 */
package app.documents;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TutorialDigitalBinding extends TutorialBinding {
    public final AppCompatTextView subtitleView;

    public TutorialDigitalBinding(ConstraintLayout rootView, AppCompatButton button, Toolbar toolbar, ViewPager2 viewPager,
            TabLayout tabLayout, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(rootView, button, tabLayout, toolbar, titleView, viewPager);
        this.subtitleView = subtitleView;
    }
}
