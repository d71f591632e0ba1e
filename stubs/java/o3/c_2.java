// Stand-in for com.google.android.material.tabs.TabLayout.OnTabSelectedListener under its obfuscated name
// (a = onTabSelected, b = onTabUnselected, c = onTabReselected).
package o3;

import com.google.android.material.tabs.TabLayout;

public interface c_2 extends TabLayout.OnTabSelectedListener {
    void a(g_2 tab);

    void b(g_2 tab);

    void c(g_2 tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        a((g_2) tab);
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        b((g_2) tab);
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        c((g_2) tab);
    }
}
