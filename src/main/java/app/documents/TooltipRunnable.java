// A tap on a multi-step card that shows its tooltip: variant 0 the first card's, 1 the second card's.
package app.documents;

import android.view.View;

import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each call sets both tooltips, so showing one always hides the other. Variant 0 shows
 * firstTooltip and hides secondTooltip, variant 1 does the reverse, and any other variant hides
 * both. It returns Unit.INSTANCE, as a Function0 of Unit must.
 */
public final class TooltipRunnable implements Function0<Unit> {
    public final MultiStepVerificationActivity activity;
    public final MultiStepVerificationBinding binding;
    public final int variant;

    public TooltipRunnable(MultiStepVerificationActivity activity, MultiStepVerificationBinding binding, int variant) {
        this.activity = activity;
        this.binding = binding;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        binding.firstTooltip.setVisibility(variant == 0 ? View.VISIBLE : View.GONE);
        binding.secondTooltip.setVisibility(variant == 1 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
