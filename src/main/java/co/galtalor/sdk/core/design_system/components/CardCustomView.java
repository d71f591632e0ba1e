/*
 * Draws a clickable card with a start icon, a title and a status area for a verification step. The
 * constructor inflates the card layout, checks that every required child exists, keeps them in a
 * binding, and reads icon and title from XML attributes. applyTheme, setState and setStateSuccess
 * restyle the same binding views. The pending and success looks depend on which of them ran last.
 * Colors come from the primary palette of the current theme or from color resources.
 */
package co.galtalor.sdk.core.design_system.components;

import app.integrity.ColorFilters;
import app.integrity.ThemeResolver;

import app.sharing.ViewAttrs;

import app.theme.ThemeColors;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.documents.CardCustomViewBinding;
import app.documents.ClickActionListener;
import app.documents.ThemeHolder;

import app.documents.VerificationState;

public final class CardCustomView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_VALUE = DEFAULT_FLAGS;
    public final CardCustomViewBinding binding;
    /**
     * Set from outside; applyTheme puts it back on the card when it is not null, after
     * setStateSuccess has cleared the card's foreground.
     */
    public Drawable foreground;

    public CardCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The view can only be built with XML attributes; a null AttributeSet throws
        // IllegalArgumentException before anything is inflated.
        if (attributeSet == null) {
            throw new IllegalArgumentException("");
        }
        // Inflated without attaching, then added explicitly, so the layout root becomes this
        // view's only child.
        View inflate = LayoutInflater.from(context).inflate(2131492962, this, false);
        addView(inflate);
        // Each required child is looked up in turn; the first missing id is reported below.
        int missingId = 2131296452;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(inflate, 2131296452);
        if (card != null) {
            missingId = 2131296727;
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131296727);
            if (startIcon != null) {
                missingId = 2131296757;
                LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296757);
                if (backgroundLayout != null) {
                    missingId = 2131296760;
                    LinearLayout pendingOrCompletedLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296760);
                    if (pendingOrCompletedLayout != null) {
                        missingId = 2131297036;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, 2131297036);
                        if (titleText != null) {
                            missingId = 2131297043;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(inflate, 2131297043);
                            if (statusText != null) {
                                // The binding is assigned only on this path; every other path ends
                                // in the NullPointerException below, which keeps the final field
                                // definitely assigned.
                                this.binding = new CardCustomViewBinding((ConstraintLayout) inflate, card, startIcon, backgroundLayout, pendingOrCompletedLayout, titleText, statusText);
                                // Attribute index 1 supplies the icon drawable and index 0 the
                                // title; the TypedArray is recycled at once after these two reads.
                                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ViewAttrs.cardCustomViewAttrs);
                                startIcon.setImageDrawable(obtainStyledAttributes.getDrawable(1));
                                titleText.setText(obtainStyledAttributes.getString(0));
                                obtainStyledAttributes.recycle();
                                Context viewContext = getContext();
                                // Dark mode is recorded before the palette is read, so the icon
                                // tint matches the current theme.
                                ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(viewContext));
                                startIcon.setColorFilter(ThemeHolder.getPrimaryPalette().primaryColor);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The message names the first child whose lookup failed, taken from missingId as the chain
        // last updated it.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Makes the card focusable and clickable, then sets the default colors for background, title,
     * status area and icon.
     */
    public final void applyTheme() {
        CardCustomViewBinding cardCustomViewBinding = this.binding;

        cardCustomViewBinding.card.setFocusable(true);
        MaterialCardView card = cardCustomViewBinding.card;
        card.setClickable(true);
        cardCustomViewBinding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(getContext(), 2131034248));
        cardCustomViewBinding.titleText.setTextColor(ContextCompat.getColor(getContext(), 2131034345));
        cardCustomViewBinding.pendingOrCompletedLayout.getBackground().setColorFilter(ColorFilters.create(ContextCompat.getColor(getContext(), 2131034250)));
        Context context = getContext();
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(context));
        ThemeColors primaryPalette = ThemeHolder.getPrimaryPalette();
        cardCustomViewBinding.startIcon.setColorFilter(primaryPalette.primaryColor);
        Drawable drawable = this.foreground;
        if (drawable != null) {
            card.setForeground(drawable);
        }
    }

    public final void setCardStartIcon(int resId) {
        this.binding.startIcon.setImageResource(resId);
    }

    public final void setCardTitle(int resId) {
        this.binding.titleText.setText(resId);
    }

    public final void setCustomOnClickListener(kotlin.jvm.functions.Function0 onClick) {
        this.binding.card.setOnClickListener(new ClickActionListener(11, onClick));
    }

    /**
     * Only PENDING changes anything: the status area is made visible, 0 being View.VISIBLE, and
     * gets the pending text; other states leave the view as it is.
     */
    public final void setState(VerificationState state) {
        if (state == VerificationState.PENDING) {
            CardCustomViewBinding cardCustomViewBinding = this.binding;
            View pendingOrCompleted = cardCustomViewBinding.pendingOrCompletedLayout;
            pendingOrCompleted.setVisibility(0);

            cardCustomViewBinding.statusText.setText(2131820767);
        }
    }

    /**
     * Restyles the card as done using the given context for colors and for the dark mode check.
     */
    public final void setStateSuccess(Context context) {
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(context));
        CardCustomViewBinding cardCustomViewBinding = this.binding;
        cardCustomViewBinding.statusText.setText(2131820766);

        ThemeColors primaryPalette = ThemeHolder.getPrimaryPalette();
        cardCustomViewBinding.statusText.setTextColor(primaryPalette.primaryColor);
        cardCustomViewBinding.titleText.setTextColor(ContextCompat.getColor(context, 2131034254));
        cardCustomViewBinding.startIcon.setColorFilter(ContextCompat.getColor(context, 2131034254));

        // Clearing the foreground here is undone by applyTheme when a foreground drawable is
        // stored.
        cardCustomViewBinding.card.setForeground(null);

        cardCustomViewBinding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, 2131034250));

        // The background resource is set before the filter, so the secondary color tints the new
        // drawable and not the one applyTheme tinted.
        cardCustomViewBinding.pendingOrCompletedLayout.setBackgroundResource(2131165487);
        cardCustomViewBinding.pendingOrCompletedLayout.getBackground().setColorFilter(ColorFilters.create(ThemeHolder.getPrimaryPalette().secondaryColor));
        cardCustomViewBinding.card.setStrokeColor(ContextCompat.getColor(context, 2131034250));
    }
}
