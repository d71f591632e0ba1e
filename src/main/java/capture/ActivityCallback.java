/*
 * Callbacks of the automatic document capture screen. Kind 0 is the integrity check's failure: the
 * screen closes. Kind 1 observes the capture state (CallbackDispatcher 12) and turns each change
 * into its screen update: a reset or a quality tip while checking, the ready look while holding
 * steady, the passed look and the picture when saving, the manual fallback, and on success (the
 * picture saved) the preview.
 */
package capture;

import androidx.lifecycle.Y_2;

import app.documents.CaptureSuspendLambda;
import app.documents.DocumentCaptureStateCoroutine;
import app.documents.TaggedValue;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;
import documents.CaptureStateHandler;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityCallback implements Function0<Unit>, CaptureStateHandler {
    public final DocumentCaptureActivity activity;
    public final int kind;
    private TaggedValue last;

    public ActivityCallback(DocumentCaptureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object value) {
        TaggedValue state = (TaggedValue) value;
        // The frame loop posts the current state again with each frame; only changes act.
        if (state == null || last != null && last.stage == state.stage && Objects.equals(last.detector, state.detector)) {
            return Unit.INSTANCE;
        }
        last = state;
        switch (state.stage) {
            case CHECKING_QUALITY:
                QualityStatus status = statusOf(state.detector);
                launch(status == null ? new DocumentCaptureStateCoroutine(activity, null, 0) : new CaptureSuspendLambda(activity, status, null, 2));
                break;
            case HOLD_STEADY:
                launch(new DocumentCaptureStateCoroutine(activity, null, 2));
                break;
            case FALLBACK:
                launch(new DocumentCaptureStateCoroutine(activity, null, 3));
                break;
            case SAVING:
                launch(new DocumentCaptureStateCoroutine(activity, null, 4));
                launch(new DocumentCaptureStateCoroutine(activity, null, 1));
                break;
            default:
                launch(new CaptureSuspendLambda(activity, activity.getViewState(), null, 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /** The quality tip for an error of the image-quality check; none (a reset) for no error. */
    static QualityStatus statusOf(String error) {
        if (error == null || error.isEmpty()) {
            return null;
        }
        switch (error) {
            case "POSITION_ERROR":
                return QualityStatus.POSITION_ERROR;
            case "TOO_DARK_ERROR":
            case "TOO_BRIGHT_ERROR":
                return QualityStatus.BRIGHTNESS_ERROR;
            case "SHARPNESS_ERROR":
                return QualityStatus.BLUR_ERROR;
            case "REFLECTION_ERROR":
                return QualityStatus.REFLECTION_ERROR;
            default:
                return QualityStatus.LIGHT_ERROR;
        }
    }

    private void launch(Function2 block) {
        BuildersKt.launch(Y_2.f(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
