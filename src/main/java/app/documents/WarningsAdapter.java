/*
 * RecyclerView adapter that shows each WarningItem in a list as one inflated panel, writing the
 * item's title and description into the panel's two text views.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WarningsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter reads this list directly and never notifies itself, so after the list changes
     * the owner must notify the adapter for rows to update.
     */
    public final ArrayList cards;

    public WarningsAdapter(ArrayList cards) {
        this.cards = cards;
    }

    /** The list under the name the preview screen adds to. */
    public final ArrayList getWarnings() {
        return cards;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Object card = this.cards.get(position);
        // A null entry throws here instead of binding an empty row. Positions come from
        // RecyclerView within getItemCount, so get stays in range.
        Intrinsics.checkNotNullExpressionValue(card, "get(...)");
        WarningItem item = (WarningItem) card;
        ResultPanelBinding binding = viewHolder.binding;
        ((AppCompatTextView) binding.icon).setText(item.title);
        binding.textView.setText(item.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // The row is inflated against the parent so it gets the right layout parameters, but it is
        // not attached, because RecyclerView attaches rows itself.
        View inflate = from.inflate(2131493070, parent, false);
        ResultPanelBinding binding = ResultPanelBinding.bind(inflate);
        return new BindingViewHolder(binding);
    }
}
