/*
 * Binding of the document selection fragment (layout fragment_document_selection), in the
 * argument order DocumentSelectionInflater uses: the card holding the list, the list of document
 * types and the title.
 */
package app.documents;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class DocumentSelectionBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final MaterialCardView documentsCard;
    public final RecyclerView documentsList;
    public final TextView titleText;

    public DocumentSelectionBinding(ConstraintLayout rootView, MaterialCardView documentsCard, RecyclerView documentsList,
            TextView titleText) {
        this.rootView = rootView;
        this.documentsCard = documentsCard;
        this.documentsList = documentsList;
        this.titleText = titleText;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
