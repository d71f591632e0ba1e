/*
 * Wraps a ResultPanelBinding and hands its root to s0.U_2 as a ConstraintLayout; any other root
 * type throws ClassCastException.
 */
package app.documents;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingViewHolder extends s0.U_2 {

    public final ResultPanelBinding binding;

    public BindingViewHolder(ResultPanelBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
