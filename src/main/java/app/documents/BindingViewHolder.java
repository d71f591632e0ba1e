/*
 * Wraps a ResultPanelBinding and hands its root to RecyclerView.ViewHolder as a ConstraintLayout; any other root
 * type throws ClassCastException.
 */
package app.documents;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ResultPanelBinding binding;

    public BindingViewHolder(ResultPanelBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
