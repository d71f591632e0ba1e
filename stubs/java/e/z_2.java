// Stand-in for the obfuscated androidx.activity.OnBackPressedDispatcher name e.z_2 (c = onBackPressed, a = addCallback).
package e;

public class z_2 extends androidx.activity.OnBackPressedDispatcher {
    public z_2(Runnable fallbackOnBackPressed) {
        super(fallbackOnBackPressed);
    }
}
