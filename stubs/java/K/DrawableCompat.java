// Stand-in for androidx.core.graphics.drawable.DrawableCompat under its renamed name K.DrawableCompat.
package K;

public class DrawableCompat extends a_2 {
    protected DrawableCompat() {
    }
}
