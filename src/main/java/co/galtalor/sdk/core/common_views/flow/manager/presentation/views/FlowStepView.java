/*
 * Compound view for one flow step. It inflates its own layout, reads five styled attributes for
 * the icon, icon size, label and spacer, and then lets setState switch between three looks. The
 * icon, spacer and label are reached through h_2 holders wrapping FlowStepViewFinder indices 0, 1
 * and 2, read via a(). The icon loaded from the attributes is kept in iconDrawable, so setState
 * can restore it after the third state swaps in a fixed image.
 */
package co.galtalor.sdk.core.common_views.flow.manager.presentation.views;

import app.sharing.ViewAttrs;

import kotlin.jvm.internal.Intrinsics;

import app.integrity.ThemeResolver;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.documents.FlowStepState;
import app.documents.FlowStepViewFinder;
import app.documents.ThemeHolder;

import p5.h_2;

public final class FlowStepView
        extends LinearLayout {

    public Drawable iconDrawable;
    public FlowStepState state;
    public final h_2 iconLazy;
    public final h_2 spacerLazy;
    public final h_2 textLazy;

    public FlowStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        FlowStepViewFinder iconFinder = new FlowStepViewFinder(this, 0);
        this.iconLazy = new h_2(iconFinder);
        FlowStepViewFinder spacerFinder = new FlowStepViewFinder(this, 1);
        this.spacerLazy = new h_2(spacerFinder);
        FlowStepViewFinder textFinder = new FlowStepViewFinder(this, 2);
        this.textLazy = new h_2(textFinder);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated into this view before the attributes are applied, so the child
        // views exist when the attribute steps look them up.
        inflater.inflate(2131492954, this);
        Resources.Theme theme = context.getTheme();
        // Indices in this array are used as follows: 0 is the icon, 1 the icon height, 2 the icon
        // width, 3 the label text and 4 the spacer flag.
        int[] attributesToFetch = ViewAttrs.flowStepViewAttrs;
        // defStyleAttr and defStyleRes are both 0, so values come only from the XML attributes and
        // the theme.
        TypedArray attributes = theme.obtainStyledAttributes(attrs, attributesToFetch, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        try {
            applyAttributes(context, attributes);
            setText(attributes);
            setUpSpacer(attributes);
        } finally {
            // Recycling sits in finally so the TypedArray is released even when applying an
            // attribute throws.
            attributes.recycle();
        }
    }

    private final ImageView getGaltalorFlowStepIcon() {
        return (ImageView) this.iconLazy.a();
    }

    private final ImageView getGaltalorFlowStepSpacer() {
        return (ImageView) this.spacerLazy.a();
    }

    public final FlowStepState getState() {
        return this.state;
    }

    private final TextView getGaltalorFlowStepText() {
        return (TextView) this.textLazy.a();
    }

    private final void setText(TypedArray attr) {
        TextView text = getGaltalorFlowStepText();
        if (text != null) {
            // Falls back to a fixed string resource when index 3 is unset.
            text.setText(attr.getResourceId(3, 2131820712));
        }
    }

    private final void setUpSpacer(TypedArray attr) {
        // The spacer defaults to visible. A false value sets it GONE (8) rather than INVISIBLE, so
        // it takes no space in the row.
        boolean canShowSpacer = attr.getBoolean(4, true);
        if (canShowSpacer) {
            ImageView spacer = getGaltalorFlowStepSpacer();
            if (spacer == null) {
                return;
            }
            spacer.setVisibility(0);
            return;
        }
        ImageView spacer = getGaltalorFlowStepSpacer();
        if (spacer == null) {
            return;
        }
        spacer.setVisibility(8);
    }

    public final void applyAttributes(Context context, TypedArray attr) {
        ThemeHolder.setDarkMode(ThemeResolver.isDarkMode(context));
        // A missing icon attribute yields resource id -1, which loads nothing: the icon stays
        // empty and untinted.
        int iconId = attr.getResourceId(0, -1);
        this.iconDrawable = iconId != -1 ? AppCompatResources.getDrawable(context, iconId) : null;
        ImageView galtalorFlowStepIcon = getGaltalorFlowStepIcon();
        if (galtalorFlowStepIcon != null) {
            galtalorFlowStepIcon.setImageDrawable(this.iconDrawable);
        }
        Drawable drawable = getGaltalorFlowStepIcon().getDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ThemeHolder.getPrimaryPalette().primaryColor);
        }
        View iconForWidth = getGaltalorFlowStepIcon();
        ViewGroup.LayoutParams aLayoutParams = iconForWidth != null ? iconForWidth.getLayoutParams() : null;
        if (aLayoutParams != null) {
            // Width reads index 2 and height reads index 1, both defaulting to the same dimension
            // resource, so leaving both unset gives a square icon.
            aLayoutParams.width = attr.getDimensionPixelSize(2, (int) getResources().getDimension(2131100274));
        }
        View iconForHeight = getGaltalorFlowStepIcon();
        ViewGroup.LayoutParams aLayoutParams2 = iconForHeight != null ? iconForHeight.getLayoutParams() : null;
        if (aLayoutParams2 != null) {
            aLayoutParams2.height = attr.getDimensionPixelSize(1, (int) getResources().getDimension(2131100274));
        }
    }

    public final void setIconSizeInSdp(float sizeInPx) {
        // The value is treated as pixels and truncated, so 23.7 becomes 23. Width and height are
        // set to the same size, then the icon is invalidated and laid out again.
        int size = (int) sizeInPx;
        View iconForWidth = getGaltalorFlowStepIcon();
        ViewGroup.LayoutParams aLayoutParams = iconForWidth != null ? iconForWidth.getLayoutParams() : null;
        if (aLayoutParams != null) {
            aLayoutParams.width = size;
        }
        View iconForHeight = getGaltalorFlowStepIcon();
        ViewGroup.LayoutParams aLayoutParams2 = iconForHeight != null ? iconForHeight.getLayoutParams() : null;
        if (aLayoutParams2 != null) {
            aLayoutParams2.height = size;
        }
        View icon = getGaltalorFlowStepIcon();
        if (icon != null) {
            icon.invalidate();
            icon.requestLayout();
        }
    }

    public final void setState(FlowStepState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        ImageView icon = getGaltalorFlowStepIcon();
        TextView text = getGaltalorFlowStepText();
        // Branches on the enum's ordinal, so reordering the FlowStepState constants changes which
        // look each state gets. Ordinals above 2 only store the state.
        switch (state.ordinal()) {
            // Ordinal 0 shows the original icon, with icon and label fully opaque, and the
            // description is just the label text.
            case 0:
                if (icon != null) {
                    icon.setImageDrawable(this.iconDrawable);
                }
                if (icon != null) {
                    icon.setAlpha(1.0F);
                }
                if (text != null) {
                    text.setAlpha(1.0F);
                }
                if (text != null) {
                    text.setContentDescription(text.getText());
                }
                return;
            // Ordinal 1 restores the original icon and dims both icon and label to 0.4. The
            // description gets a fixed string resource prepended to the label.
            case 1:
                if (icon != null) {
                    icon.setImageDrawable(this.iconDrawable);
                }
                if (icon != null) {
                    icon.setAlpha(0.4F);
                }
                if (text != null) {
                    text.setAlpha(0.4F);
                }
                if (text != null) {
                    String contentDesc = getContext().getString(2131820851) + text.getText();
                    text.setContentDescription(contentDesc);
                }
                return;
            // Ordinal 2 replaces the icon with a fixed image at full opacity while the label stays
            // dimmed, and uses a different prefix. iconDrawable itself is untouched, so a later
            // state 0 or 1 brings the original icon back.
            case 2:
                if (icon != null) {
                    icon.setImageResource(2131165423);
                }
                if (icon != null) {
                    icon.setAlpha(1.0F);
                }
                if (text != null) {
                    text.setAlpha(0.4F);
                }
                if (text != null) {
                    String contentDesc = getContext().getString(2131820846) + text.getText();
                    text.setContentDescription(contentDesc);
                }
                return;
            default:
                return;
        }
    }
}
