/*
 * RecyclerView adapter with two modes fixed by the constructor: kind 0 shows the pages of a
 * TutorialData, and kind 1 shows a list of CardItem cards. Every override switches on kind, so the
 * data cast, the view holder type and the layout must stay in step. A holder from one mode passed
 * to the other mode fails its cast.
 */
package app.documents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.galtalor.sdk.core.design_system.components.CardCustomView;

import java.util.List;

import app.provider.ProviderLambda;

public final class TutorialCardAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final Object data;

    public TutorialCardAdapter(TutorialData tutorialData) {
        // Mode 0 reads data as TutorialData, and this constructor is the only path that sets kind
        // 0.
        this.kind = 0;
        C5.i_2.f(tutorialData, "tutorialData");
        this.data = tutorialData;
    }

    public TutorialCardAdapter(List cardItems) {
        this.kind = 1;
        // The list is kept as given, so later changes to it show up in getItemCount and binding.
        this.data = cardItems;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return ((TutorialData) data).pages.size();
            default:
                return ((List) data).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 0:
                // Returning the position gives every tutorial page its own view type, so
                // RecyclerView never reuses one page's holder for a different page.
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0:
                TutorialViewHolder viewHolder = (TutorialViewHolder) holder;
                TutorialPageData page = (TutorialPageData) ((TutorialData) data).pages.get(position);
                C5.i_2.f(page, "tutorialPageData");
                AppCompatImageView imageView = viewHolder.image;
                Context context = imageView.getContext();
                C5.i_2.e(context, "getContext(...)");
                Drawable drawable = ContextCompat.getDrawable(context, page.iconRes);
                C5.i_2.c(drawable);
                imageView.setImageDrawable(drawable);
                // 0 and 8 are View.VISIBLE and View.GONE, so the indicator appears only when the
                // page sets showImageBackground.
                int visibility = page.showImageBackground ? 0 : 8;
                viewHolder.indicator.setVisibility(visibility);
                String title = page.title;
                viewHolder.title.setText(title);
                String description = page.description;
                viewHolder.description.setText(description);
                break;
            default:
                CardViewHolder cardHolder = (CardViewHolder) holder;
                CardItem cardItem = (CardItem) ((List) data).get(position);
                C5.i_2.f(cardItem, "cardViewItem");
                // Each bind resets the card to VerificationState.DEFAULT, so a recycled card does
                // not keep the state of the item it showed before.
                VerificationState state = VerificationState.DEFAULT;
                CardCustomView card = cardHolder.card;
                card.setState(state);
                card.setCardTitle(cardItem.title);
                card.setCardStartIcon(cardItem.startIcon);
                // A new listener carrying this item is set on every bind, replacing the listener
                // from the holder's previous item.
                card.setCustomOnClickListener(new ProviderLambda(10, cardItem));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                C5.i_2.f(parent, "parent");
                // Inflating with the parent and attachToRoot false applies the parent's layout
                // params without adding the view, as RecyclerView requires.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492902, parent, false);
                C5.i_2.c(view);
                return new TutorialViewHolder(view);
            default:
                C5.i_2.f(parent, "parent");
                View cardView = LayoutInflater.from(parent.getContext()).inflate(2131492928, parent, false);
                C5.i_2.c(cardView);
                return new CardViewHolder(cardView);
        }
    }
}
