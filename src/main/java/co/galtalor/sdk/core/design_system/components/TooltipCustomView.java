/*
 * Shows a tooltip card whose text comes from an XML attribute or a string resource. The
 * constructor inflates the layout, checks its three required children, and keeps the root and text
 * view in a binding. setCustomToolTipText later changes the text through that binding.
 */
package co.galtalor.sdk.core.design_system.components;

import app.sharing.ViewAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import documents.TooltipCustomViewBinding;

public final class TooltipCustomView extends ConstraintLayout {
    public final TooltipCustomViewBinding binding;

    public TooltipCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(2131493069, this, false);

        addView(inflate);
        // Each required child is looked up in turn; the first missing id is reported below.
        int missingId = 2131296890;
        // The first child is only checked for presence, as any View; the card and the text view
        // must also exist or the NullPointerException below names the missing id.
        if (ViewBindings.findChildViewById(inflate, 2131296890) != null) {
            missingId = 2131297011;
            if ((CardView) ViewBindings.findChildViewById(inflate, 2131297011) != null) {
                missingId = 2131297014;
                TextView tooltipText = (TextView) ViewBindings.findChildViewById(inflate, 2131297014);
                if (tooltipText != null) {
                    this.binding = new TooltipCustomViewBinding((ConstraintLayout) inflate, tooltipText);
                    // Attribute index 0 of the single attribute set holds the tooltip text, and
                    // the TypedArray is recycled right after reading it.
                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ViewAttrs.tooltipCustomViewAttrs);
                    tooltipText.setText(obtainStyledAttributes.getString(0));
                    obtainStyledAttributes.recycle();
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes a string resource id and replaces the text set from XML.
     */
    public final void setCustomToolTipText(int resId) {
        this.binding.tooltipText.setText(resId);
    }
}
