// Stand-in for androidx.appcompat.widget.DrawableUtils (AndroidX AAR can't be used here).
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableUtils {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE_SET = new int[0];

    private DrawableUtils() {
    }

    /** Works around platform drawables that ignore their first state change on some API levels. */
    public static void fixDrawable(Drawable drawable) {
        String className = drawable.getClass().getName();
        if ((Build.VERSION.SDK_INT == 21 && "android.graphics.drawable.VectorDrawable".equals(className))
                || (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 31
                && "android.graphics.drawable.ColorStateListDrawable".equals(className))) {
            int[] originalState = drawable.getState();
            drawable.setState(originalState == null || originalState.length == 0 ? CHECKED_STATE_SET : EMPTY_STATE_SET);
            drawable.setState(originalState);
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
