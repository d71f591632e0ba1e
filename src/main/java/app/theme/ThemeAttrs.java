/*
 * Holds a one-entry array of styleable attribute resource ids.
 */
package app.theme;

// Styleable attribute resource ids.
public abstract class ThemeAttrs {
    public static final int[] attrs = {2130904130};
}
