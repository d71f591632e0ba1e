// Stand-in for androidx.core.graphics.drawable.DrawableCompat (AndroidX AAR can't be used here).
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {
    protected DrawableCompat() {
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
