/*
 * Keeps one process-wide theme palette, built from a fixed primary color on the first setDarkMode
 * call and rebuilt only when the dark-mode flag actually changes.
 */
package app.documents;

import android.graphics.Color;

import app.theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeHolder {
    public static ThemeColors primaryPalette;
    public static boolean darkMode;
    public static final int primaryColor;

    public static ThemeColors getPrimaryPalette() {
        ThemeColors s = ThemeHolder.primaryPalette;
        if (s != null) {
            return s;
        }
        // Throws if read before any setDarkMode call has built a palette.
        Intrinsics.throwUninitializedPropertyAccessException("primaryPalette");
        throw null;
    }

    public static void setDarkMode(boolean darkMode) {
        if (darkMode == ThemeHolder.darkMode && ThemeHolder.primaryPalette != null) {
            return;
        }
        ThemeHolder.darkMode = darkMode;
        ThemeHolder.primaryPalette = new ThemeColors(darkMode, ThemeHolder.primaryColor);
    }

    static {
        primaryColor = Color.parseColor("#694AF6");
    }
}
