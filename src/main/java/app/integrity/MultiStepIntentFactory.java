package app.integrity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.flow.CallType;
import app.flow.DocumentFlow;

import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity;

import java.util.List;

/**
 * The onboarding screen offering the given documents (DocType) and input types, both as ordinals,
 * for a flow; showWelcome decides whether it opens on its welcome page.
 */
public final class MultiStepIntentFactory {
    private MultiStepIntentFactory() {
    }

    public static Intent create(Context context, List documents, DocumentFlow flow, List inputTypes, boolean showWelcome, Object behaviorItem) {
        return new Intent(context, OnboardingManagerActivity.class)
                .putIntegerArrayListExtra("doc_options", IntegerListExtraReader.toIntegerArrayList(documents))
                .putIntegerArrayListExtra("input_types", IntegerListExtraReader.toIntegerArrayList(inputTypes))
                .putExtra("flow", flow)
                .putExtra("call_type", CallType.INDIVIDUAL.ordinal())
                .putExtra("should_show_welcome_fragment", showWelcome)
                .putExtra("behavior_item", (Parcelable) behaviorItem);
    }

    /** The multi-step's Document step: a step of a flow, so its call type is FLOW, as the Selfie step's. */
    public static Intent createMultiStepIntent(Context context, List documents, DocumentFlow flow, List inputTypes, boolean showWelcome, Object behaviorItem) {
        return create(context, documents, flow, inputTypes, showWelcome, behaviorItem).putExtra("call_type", CallType.FLOW.ordinal());
    }
}
