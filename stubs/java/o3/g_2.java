// Stand-in for com.google.android.material.tabs.TabLayout.Tab under its obfuscated name (a = setIcon, b = position).
package o3;

import com.google.android.material.tabs.TabLayout;

public class g_2 extends TabLayout.Tab {
}
