/*
 * Holder of one page of the digital document tutorial; the page's views are set when it is
 * created.
 */
package app.documents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
