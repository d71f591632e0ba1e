// Stand-in for com.google.android.material.tabs.TabLayout (Material AAR can't be used here).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of equal-width tabs. Tapping a tab selects it; listeners hear the newly selected tab,
 * the one it replaced, and a tap on the tab already selected.
 */
public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        // Each tab is a bare TextView with no selection indicator, in a LinearLayout that never
        // scrolls, unlike the library's TabLayout built on HorizontalScrollView.
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(Tab tab) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void selectTab(Tab tab) {
        ArrayList<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (tab == selectedTab) {
            if (tab != null) {
                for (OnTabSelectedListener listener : current) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        Tab previous = selectedTab;
        selectedTab = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            for (OnTabSelectedListener listener : current) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            tab.view.setSelected(true);
            for (OnTabSelectedListener listener : current) {
                listener.onTabSelected(tab);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        /** The tab's position in its layout (-1 until added). */
        int position = -1;
        TabLayout parent;
        TextView view;

        public Tab setIcon(Drawable icon) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }
}
