/*
 * Receives the outcomes of one face-detection request started by FaceDetectorProcessor and reports
 * problems through the owning processor's listener chain. Failures and one completion case become
 * string error codes on the chain's ErrorCallback, all read from the same owner.listener.callback
 * field. A completion also writes a debug log line when a context is configured.
 */
package app.documents;

import android.content.Context;
import android.util.Log;

import co.galtalor.sdk.metrics.events.GaltalorEventsManager;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import app.logging.LogLevel;
import app.util.SdkEnvironment;

public final class FaceDetectorListener implements OnCanceledListener, OnCompleteListener, OnFailureListener {
    public final FaceDetectorProcessor owner;

    public FaceDetectorListener(FaceDetectorProcessor faceDetectorProcessor) {
        this.owner = faceDetectorProcessor;
    }

    @Override
    public void onCanceled() {
        // onCanceled() reports an empty error code, so the receiver can tell it apart from onFailure only
        // by the error event that onFailure tracks.
        FaceDetectorProcessor this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ErrorCallback) this$0.listener.callback).onError("");
    }

    @Override
    public void onComplete(Task it) {
        FaceDetectorProcessor this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A non-null getException() on the finished object produces the NO_FACE_DETECTOR code, and execution
        // still falls through to the logging below.
        if (it.getException() != null) {
            ((ErrorCallback) this$0.listener.callback).onError("NO_FACE_DETECTOR");
        }
        Context context = SdkEnvironment.context;
        if (context != null) {
            LogLevel logLevel = SdkEnvironment.logLevel;
            Intrinsics.checkNotNull(logLevel);
            // Logs only for the LogLevel constant at index 2 or later; a configured context with a
            // null level makes checkNotNull throw.
            if (logLevel.ordinal() >= 2) {
                Log.d("galtalorSdk", "Liveness Camera: " + context.getString(R.string.iw_complete_task));
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        FaceDetectorProcessor this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ErrorCallback) this$0.listener.callback).onError("");
        // The error goes to the chain before the message is tracked; a null exception message is
        // tracked as the text null.
        GaltalorEventsManager.trackError("FaceDetectorError: " + exception.getMessage());
    }
}
