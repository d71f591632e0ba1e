// TutorialActivity's ViewPager2.OnPageChangeCallback: keeps the page number and the tab dots in step with the pager.
package pager;

import androidx.viewpager2.widget.ViewPager2;

import app.documents.TutorialBinding;

import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;

import com.google.android.material.tabs.TabLayout;

public final class TutorialPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TutorialActivity activity;

    public TutorialPageCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage + 1 is the step the next-button tracks.
        activity.currentPage = position;
        TabLayout tabs = ((TutorialBinding) activity.getBinding()).tabLayout;
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null) {
            tabs.selectTab(tab);
        }
    }
}
