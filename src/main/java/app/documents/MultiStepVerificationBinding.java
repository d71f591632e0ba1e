/*
 * Binding of the multi-step verification screen (layout activity_multi_step_verification): the
 * two step cards, the loading overlay with its spinner, the toolbar, the title and the two
 * tooltips, in the argument order MultiStepVerificationInflater uses.
 */
package app.documents;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.design_system.components.CardCustomView;
import co.galtalor.sdk.core.design_system.components.TooltipCustomView;

/**
 * Only stores the references handed to it and looks up no views itself, so each field is exactly
 * the view the caller passed.
 */
public final class MultiStepVerificationBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final CardCustomView firstStepCard;
    public final CardCustomView secondStepCard;
    public final ConstraintLayout loadingView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TooltipCustomView firstTooltip;
    public final TooltipCustomView secondTooltip;

    /**
     * Parameter order matches the field order; swapping two arguments of the same type, such as
     * the step cards or the tooltips, still compiles but binds the wrong views.
     */
    public MultiStepVerificationBinding(ConstraintLayout rootView, CardCustomView firstStepCard, CardCustomView secondStepCard,
            ConstraintLayout loadingView, ProgressBar progressBar, Toolbar toolbar, TextView titleText,
            TooltipCustomView firstTooltip, TooltipCustomView secondTooltip) {
        this.rootView = rootView;
        this.firstStepCard = firstStepCard;
        this.secondStepCard = secondStepCard;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.firstTooltip = firstTooltip;
        this.secondTooltip = secondTooltip;
    }

    /**
     * Returns rootView, the outermost layout of the binding, rather than any of the child views.
     */
    @Override
    public final View a() {
        return rootView;
    }
}
