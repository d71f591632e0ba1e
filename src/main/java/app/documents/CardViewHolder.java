/*
 * Keeps the CardCustomView found in a list item view by its fixed id; the constructor's cast fails
 * if that view has another type.
 */
package app.documents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtalor.sdk.core.design_system.components.CardCustomView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardCustomView cardView;
    // The adapter reads the same card as card.
    public final CardCustomView card;

    public CardViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131296403);
        C5.i_2.e(findViewById, "findViewById(...)");
        this.cardView = (CardCustomView) findViewById;
        this.card = this.cardView;
    }
}
