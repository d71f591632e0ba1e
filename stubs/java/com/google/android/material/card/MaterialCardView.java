// Stand-in for com.google.android.material.card.MaterialCardView (Material AAR can't be used here).
package com.google.android.material.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/** A CardView with a stroke (1dp wide here, since app:strokeWidth is not read). */
public class MaterialCardView extends CardView {
    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeColor(int strokeColor) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable surface = (GradientDrawable) background.mutate();
            surface.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), strokeColor);
        }
    }
}
