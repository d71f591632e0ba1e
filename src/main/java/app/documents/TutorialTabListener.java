/*
 * Reacts to tab events for three kinds of host chosen by tabKind: 0 is a TutorialActivity, 1 is a
 * TutorialDigitalActivity, any other value is a ViewPager2. For the two activities, onTabSelected
 * re-resolves the theme and gives the tab one drawable tinted with the theme's primary colour, while
 * onTabUnselected re-resolves the theme and gives the tab another drawable without a tint. For the
 * pager, onTabSelected moves to the tab's position and onTabUnselected does nothing;
 * onTabReselected only checks its argument.
 */
package app.documents;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.integrity.ColorFilters;
import app.integrity.ThemeResolver;

import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;
import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Cast to the type that tabKind names on every call, so a host that does not match its tabKind
     * fails with ClassCastException.
     */
    public final KeyEvent.Callback host;
    public final int tabKind;

    public TutorialTabListener(KeyEvent.Callback callback, int tabKind) {
        this.tabKind = tabKind;
        this.host = callback;
    }

    private final void noopTabAction(TabLayout.Tab tab) {
    }

    private final void noopTabHandler(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (this.tabKind) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.tabKind) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                TutorialActivity tutorialActivity = (TutorialActivity) this.host;
                // The theme is resolved again before primaryColor is read, so the tint follows the
                // host's current theme rather than one captured at construction.
                ThemeManager.setTheme(ThemeResolver.isDarkMode(tutorialActivity));
                Drawable selectedDrawable = ContextCompat.getDrawable(tutorialActivity, 2131165365);
                // A missing drawable is not tinted, and null is still passed to the tab.
                if (selectedDrawable != null) {
                    selectedDrawable.setColorFilter(ColorFilters.create(ThemeManager.getTheme().primaryColor));
                }
                tab.setIcon(selectedDrawable);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(tab, "tab");
                TutorialDigitalActivity tutorialDigitalActivity = (TutorialDigitalActivity) this.host;
                ThemeManager.setTheme(ThemeResolver.isDarkMode(tutorialDigitalActivity));
                Drawable selectedDrawable2 = ContextCompat.getDrawable(tutorialDigitalActivity, 2131165365);
                if (selectedDrawable2 != null) {
                    selectedDrawable2.setColorFilter(ColorFilters.create(ThemeManager.getTheme().primaryColor));
                }
                tab.setIcon(selectedDrawable2);
                break;
            default:
                // The tab's position is used as the page index, so tab positions and pager pages
                // must line up one to one.
                int position = tab.getPosition();
                ((ViewPager2) this.host).setCurrentItem(position);
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (this.tabKind) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                TutorialActivity tutorialActivity = (TutorialActivity) this.host;
                ThemeManager.setTheme(ThemeResolver.isDarkMode(tutorialActivity));
                tab.setIcon(ContextCompat.getDrawable(tutorialActivity, 2131165367));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(tab, "tab");
                TutorialDigitalActivity tutorialDigitalActivity = (TutorialDigitalActivity) this.host;
                ThemeManager.setTheme(ThemeResolver.isDarkMode(tutorialDigitalActivity));
                tab.setIcon(ContextCompat.getDrawable(tutorialDigitalActivity, 2131165367));
                break;
        }
    }
}
