// Stand-in for androidx.core.content.ContextCompat under its renamed name content.ColorCompat.
package content;

public class ColorCompat extends androidx.core.content.ContextCompat {
    protected ColorCompat() {
    }
}
