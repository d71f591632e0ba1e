/*
 * Binding of the step card's layout (card_custom_view), in the argument order CardCustomView
 * uses. The multi-step screen reads the same views under other names: the card is cardContainer,
 * the background row is painted as the divider, the status text is descriptionText, the start
 * icon is endIcon and the status row is badge.
 */
package app.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardCustomViewBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final MaterialCardView card;
    public final MaterialCardView cardContainer;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final LinearLayout backgroundLayout;
    public final LinearLayout divider;
    public final LinearLayout pendingOrCompletedLayout;
    public final LinearLayout badge;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView descriptionText;

    public CardCustomViewBinding(ConstraintLayout rootView, MaterialCardView card, ImageView startIcon,
            LinearLayout backgroundLayout, LinearLayout pendingOrCompletedLayout, TextView titleText, TextView statusText) {
        this.rootView = rootView;
        this.card = card;
        this.cardContainer = card;
        this.startIcon = startIcon;
        this.endIcon = startIcon;
        this.backgroundLayout = backgroundLayout;
        this.divider = backgroundLayout;
        this.pendingOrCompletedLayout = pendingOrCompletedLayout;
        this.badge = pendingOrCompletedLayout;
        this.titleText = titleText;
        this.statusText = statusText;
        this.descriptionText = statusText;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
