// Stand-in for androidx.core.graphics.drawable.DrawableCompat under its obfuscated name (g = setTint).
package K;

import android.graphics.drawable.Drawable;

public class a_2 extends androidx.core.graphics.drawable.DrawableCompat {
    protected a_2() {
    }

    public static void g(Drawable drawable, int tint) {
        setTint(drawable, tint);
    }
}
