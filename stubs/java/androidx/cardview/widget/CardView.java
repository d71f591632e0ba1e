// Stand-in for androidx.cardview.widget.CardView (AndroidX AAR can't be used here).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a card: a rounded white surface (4dp corners, 2dp elevation) unless the
 * layout gives it its own background. The app: card attributes are not read.
 */
public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable surface = new GradientDrawable();
            surface.setColor(Color.WHITE);
            surface.setCornerRadius(4 * density);
            setBackground(surface);
        }
        setElevation(2 * density);
        setClipToOutline(true);
    }
}
