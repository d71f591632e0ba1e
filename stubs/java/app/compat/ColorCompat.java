// Stand-in for androidx.core.content.ContextCompat under its renamed name app.compat.ColorCompat.
package app.compat;

public class ColorCompat extends androidx.core.content.ContextCompat {
    protected ColorCompat() {
    }
}
