package app.integrity;

import android.content.Context;
import android.content.Intent;

import app.flow.CallType;
import app.flow.DocumentFlow;

import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

/** The liveness capture screen with the flow, the call type (ordinal) and whether a tutorial came first. */
public final class FlowIntentFactory {
    private FlowIntentFactory() {
    }

    public static Intent create(Context context, CallType callType, DocumentFlow flow, boolean hasTutorialBefore) {
        return new Intent(context, LivenessActivity.class)
                .putExtra("flow", flow)
                .putExtra("call_type", callType.ordinal())
                .putExtra("has_tutorial_before", hasTutorialBefore);
    }
}
