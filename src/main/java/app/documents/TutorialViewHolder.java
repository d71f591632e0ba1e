/*
 * Holder of one capture tutorial page (layout tutorial_page_item): the illustration, the marker
 * shown under it on some pages, the title and the description.
 */
package app.documents;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import co.galtalor.toolkit.R;

public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView image;
    public final View indicator;
    public final TextView title;
    public final TextView description;

    public TutorialViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.tutorial_page_image);
        this.indicator = view.findViewById(R.id.tutorial_page_indicator);
        this.title = view.findViewById(R.id.tutorial_page_title);
        this.description = view.findViewById(R.id.tutorial_page_description);
    }
}
