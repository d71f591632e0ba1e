/*
 * Binding of the tooltip view's layout (tooltip_custom_view): its root and the tooltip text.
 */
package documents;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TooltipCustomViewBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final TextView tooltipText;

    public TooltipCustomViewBinding(ConstraintLayout rootView, TextView tooltipText) {
        this.rootView = rootView;
        this.tooltipText = tooltipText;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
