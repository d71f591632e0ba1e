// The SDK's colour palette built from its primary colour for light or dark mode (also theme.ThemeColors, L4.ThemeColors at the callers).
package app.theme;

import android.graphics.Color;

public final class ThemeColors {
    public final boolean darkMode;
    public final int primaryColor;
    /** The same primary colour under the names other screens read. */
    public final int primary;
    public final int color;
    /** A soft tint of the primary colour for backgrounds (card states, badges). */
    public final int secondaryColor;
    /** Primary colour for text and links, lightened in dark mode to stay readable. */
    public final int textColor;

    public ThemeColors(boolean darkMode, int primaryColor) {
        this.darkMode = darkMode;
        this.primaryColor = primaryColor;
        this.primary = primaryColor;
        this.color = primaryColor;
        this.secondaryColor = darkMode ? blend(primaryColor, Color.BLACK, 0.6f) : blend(primaryColor, Color.WHITE, 0.8f);
        this.textColor = darkMode ? blend(primaryColor, Color.WHITE, 0.4f) : primaryColor;
    }

    /** Mixes share of other into color, keeping color's alpha. */
    private static int blend(int color, int other, float share) {
        int r = Math.round(Color.red(color) + (Color.red(other) - Color.red(color)) * share);
        int g = Math.round(Color.green(color) + (Color.green(other) - Color.green(color)) * share);
        int b = Math.round(Color.blue(color) + (Color.blue(other) - Color.blue(color)) * share);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    @Override
    public String toString() {
        return "ThemeColors(darkMode=" + darkMode + ", primaryColor=#" + Integer.toHexString(primaryColor) + ")";
    }
}
