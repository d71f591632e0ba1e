// Runs on the UI thread for an activity; kind 14: the liveness capture succeeded, open its preview.
package app.tasks;

import android.content.Intent;

import app.documents.LivenessViewModel;

import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;
import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final LivenessActivity activity;

    public ActivityTask(int kind, LivenessActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LivenessPreviewActivity.class);
        intent.putExtra("call_type", activity.callType != null ? activity.callType.ordinal() : -1);
        intent.putExtra("flow", activity.flowType);
        // The capture ran in fallback mode when the face checks timed out.
        intent.putExtra("livenessFallbackEnabled", ((LivenessViewModel) activity.viewModelLazy.getValue()).sensorReady);
        activity.permissionLauncher.launch(intent);
    }
}
