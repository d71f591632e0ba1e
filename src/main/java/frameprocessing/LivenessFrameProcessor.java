// Hands each camera frame of the liveness screen to its view model as JPEG bytes (kind 1), which the preview poll decodes.
package frameprocessing;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.ByteArrayOutputStream;

import app.camera.CaptureFrameProcessor;
import app.documents.ActivityLivenessCameraBinding;
import app.documents.LivenessViewModel;

import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

public final class LivenessFrameProcessor implements FrameProcessor {
    public final ActivityLivenessCameraBinding binding;
    public final LivenessActivity activity;
    public final int kind;

    public LivenessFrameProcessor(ActivityLivenessCameraBinding binding, LivenessActivity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void process(Frame frame) {
        // Frames are skipped while the activity's resumeEnabled is false, so the view model keeps
        // its last bytes until capture resumes.
        if (!activity.resumeEnabled) {
            return;
        }
        int width = frame.getSize().getWidth();
        int height = frame.getSize().getHeight();
        // The frame's raw data is cast to byte[] and turned into a Bitmap of the frame's own size,
        // so a 1280x720 preview frame gives a 1280x720 bitmap.
        Bitmap bitmap = CaptureFrameProcessor.toBitmap((byte[]) frame.getData(), width, height);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG quality is 90 on the 0 to 100 scale. The bytes then overwrite the view model's
        // imageBytes, so only the newest frame remains for the preview poll to decode.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ((LivenessViewModel) activity.viewModelLazy.getValue()).imageBytes = jpeg.toByteArray();
    }
}
