/*
 * Window-insets listener lambdas chosen by kind. Kind 3 (a toolbar container) moves its content
 * below the status bar by adding the top system-bar inset to its top padding. Kind 4 (a text on
 * the edge-to-edge preview) keeps clear of side bars and cutouts by adding the left and right
 * insets to its side padding. Each instance serves one view and remembers that view's own padding
 * from the first call, so repeated insets never add up.
 */
package insets;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    private int[] basePadding;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (basePadding == null) {
            basePadding = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        }
        int left;
        int top;
        int right;
        if (Build.VERSION.SDK_INT >= 30) {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            left = bars.left;
            top = bars.top;
            right = bars.right;
        } else {
            left = insets.getSystemWindowInsetLeft();
            top = insets.getSystemWindowInsetTop();
            right = insets.getSystemWindowInsetRight();
        }
        switch (kind) {
            case 3:
                view.setPadding(basePadding[0], basePadding[1] + top, basePadding[2], basePadding[3]);
                break;
            case 4:
                view.setPadding(basePadding[0] + left, basePadding[1], basePadding[2] + right, basePadding[3]);
                break;
            default:
                break;
        }
        return insets;
    }
}
