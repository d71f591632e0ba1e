/*
 * Holder of one page of the digital document tutorial; the page's views are set when it is
 * created.
 */
package app.documents;

import android.view.View;

public final class ItemViewHolder extends s0.U_2 {
    public ItemViewHolder(View view) {
        super(view);
    }
}
