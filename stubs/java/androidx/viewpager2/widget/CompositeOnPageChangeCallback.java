// Stand-in for androidx.viewpager2.widget.CompositeOnPageChangeCallback (AndroidX AAR can't be used here);
// b is the callback list under the obfuscated name callers use.
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

public final class CompositeOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final List<ViewPager2.OnPageChangeCallback> b = new ArrayList<>();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Dispatches over a copy, so callbacks may change mid-dispatch; AndroidX throws
        // IllegalStateException then.
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(b)) {
            callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(b)) {
            callback.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(b)) {
            callback.onPageScrollStateChanged(state);
        }
    }
}
