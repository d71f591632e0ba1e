// Tint filter of one colour for drawables (H2.ColorFilters too); the source's alpha is kept.
package app.integrity;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ColorFilters {
    private ColorFilters() {
    }

    public static ColorFilter create(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public static ColorFilter toColorFilter(int color) {
        return create(color);
    }

    public static ColorFilter fromColor(int color) {
        return create(color);
    }

    public static ColorFilter of(int color) {
        return create(color);
    }
}
