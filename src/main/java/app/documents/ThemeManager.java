// The ThemeHolder palette under the names the screens use (documents.ThemeManager too): set the mode, read the colours.
package app.documents;

import app.theme.ThemeColors;

public abstract class ThemeManager extends ThemeHolder {
    public static void setTheme(boolean darkMode) {
        setDarkMode(darkMode);
    }

    public static void apply(boolean darkMode) {
        setDarkMode(darkMode);
    }

    public static void applyTheme(boolean darkMode) {
        setDarkMode(darkMode);
    }

    public static ThemeColors colors() {
        return getPrimaryPalette();
    }

    public static ThemeColors current() {
        return getPrimaryPalette();
    }

    public static ThemeColors currentColors() {
        return getPrimaryPalette();
    }

    public static ThemeColors getTheme() {
        return getPrimaryPalette();
    }
}
