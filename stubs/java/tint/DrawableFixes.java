// Stand-in for androidx.appcompat.widget.DrawableUtils under its renamed name tint.DrawableFixes.
package tint;

import androidx.appcompat.widget.DrawableUtils;

public class DrawableFixes extends DrawableUtils {
    protected DrawableFixes() {
    }
}
