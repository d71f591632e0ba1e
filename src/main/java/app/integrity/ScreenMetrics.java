package app.integrity;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen size in pixels, as the verification request reports it. */
public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static int dimension(Context context, Boolean width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width ? metrics.widthPixels : metrics.heightPixels;
    }
}
