/*
 * Keeps one process-wide theme palette, built from a fixed primary color and rebuilt only when the
 * dark-mode flag actually changes.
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
        // Throws if read before any palette exists. Because darkMode starts false, calling
        // setDarkMode(false) first returns early and builds nothing, so at that point only
        // setDarkMode(true) creates a palette.
        Intrinsics.throwUninitializedPropertyAccessException("primaryPalette");
        throw null;
    }

    public static void setDarkMode(boolean darkMode) {
        if (darkMode == ThemeHolder.darkMode) {
            return;
        }
        ThemeHolder.darkMode = darkMode;
        ThemeHolder.primaryPalette = new ThemeColors(darkMode, ThemeHolder.primaryColor);
    }

    static {
        primaryColor = Color.parseColor("#694AF6");
    }
}
