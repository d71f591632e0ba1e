// Stand-in for androidx.appcompat.widget.ResourceManagerInternal.tintDrawable under a renamed name (apply).
package tint;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

public class TintApplier extends ResourceManagerInternal {
    protected TintApplier() {
    }

    public static void apply(Drawable drawable, TintSpec tint, int[] state) {
        tintDrawable(drawable, tint, state);
    }
}
