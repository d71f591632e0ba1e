/*
 * Handles the two buttons on the liveness preview screen, and type picks the action. Type 0 either
 * launches a SuspendTask for the LivenessUploadViewModel when RemoteConfigState.active is
 * set, or tracks a Completed Liveness event and finishes with result 8. Any other type tracks a
 * RetakeLiveness action and finishes with result 0.
 */
package app.liveness;


import androidx.lifecycle.Y_2;

import android.app.Activity;
import android.view.View;

import app.documents.LivenessUploadViewModel;
import documents.ProgressStep;
import app.documents.RemoteConfigState;
import app.documents.SdkGlobals;
import app.documents.SuspendTask;
import app.flow.DocumentFlow;

import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity;
import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PreviewClickListener implements View.OnClickListener {
    public final LivenessPreviewActivity activity;
    // 0 continues with the captured preview, any other value retakes it.
    public final int type;

    public PreviewClickListener(LivenessPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LivenessPreviewActivity activity = this.activity;
        switch (type) {
            case 0:
                if (RemoteConfigState.active) {
                    // The view model is fetched from the activity's viewModelLazy, and the task
                    // is started in the scope Y_2.g gives for it.
                    LivenessUploadViewModel viewModel = (LivenessUploadViewModel) activity.viewModelLazy.getValue();
                    BuildersKt.launch(Y_2.g(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(viewModel, null, 5));
                } else {
                    activity.setResult(8);
                    Pair[] pairs = new Pair[1];
                    // The extra defaults to false when absent and is sent as fallbackEnabled in
                    // the event map.
                    boolean fallbackEnabled = activity.getIntent().getBooleanExtra("livenessFallbackEnabled", false);
                    pairs[0] = new Pair("fallbackEnabled", Boolean.valueOf(fallbackEnabled));
                    LinkedHashMap map = MapsKt.linkedMapOf(pairs);
                    GaltalorEventsManager.trackFlow("Completed", "Liveness", map);
                    // Only this branch finishes the activity; when remote config is active the
                    // screen stays open here.
                    activity.finish();
                }
                if (activity.callType != null && activity.flow == DocumentFlow.LIVENESS) {
                    CoroutineScope sessionManager = SdkGlobals.sessionManager;
                    ProgressStep processStep = ProgressStep.STEPS;
                }
                return;
            default:
                if (activity.callType != null && activity.flow == DocumentFlow.LIVENESS) {
                    CoroutineScope sessionManager = SdkGlobals.sessionManager;
                    ProgressStep processStep = ProgressStep.STEPS;
                    // In a liveness flow that has a call type, firstResume is cleared before the
                    // activity closes.
                    activity.firstResume = false;
                }
                activity.setResult(Activity.RESULT_CANCELED);
                GaltalorEventsManager.trackAction("RetakeLiveness");
                activity.finish();
        }
    }
}
