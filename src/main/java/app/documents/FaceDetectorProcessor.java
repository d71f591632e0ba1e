/*
 * Runs face detection on frames it receives as InputData and routes failures to the listener
 * chain's ErrorCallback. onResult wraps each bitmap as an InputImage and hands it to the
 * FaceDetector. It then attaches one CallbackDispatcher and three FaceDetectorListener instances
 * to the returned object. Those listeners read the listener field back through their owner
 * reference.
 */
package app.documents;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;
import app.dispatch.CallbackDispatcher;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ImageMapper;

public final class FaceDetectorProcessor implements ResultCallback {
    public final FaceDetector detector;
    public InputData inputData;
    public final SequentialCallbackChain listener;
    public boolean busy;
    /** Set on the challenge chain's processor: only smiling faces pass. */
    public boolean requireSmile;

    public FaceDetectorProcessor(FaceDetector faceDetector, SequentialCallbackChain sequentialCallbackChain) {
        Intrinsics.checkNotNullParameter(sequentialCallbackChain, "listener");
        this.detector = faceDetector;
        this.listener = sequentialCallbackChain;
    }

    @Override
    public final void onResult(Object value) {
        InputData inputData = (InputData) value;
        Intrinsics.checkNotNullParameter(inputData, "inputData");
        Bitmap bitmap = inputData.bitmap;
        // A frame without a bitmap is reported as NULL_BITMAP and returns before inputData is
        // replaced, so the previous frame stays stored.
        if (bitmap == null) {
            ((ErrorCallback) this.listener.callback).onError("NULL_BITMAP");
            return;
        }
        this.inputData = inputData;
        // The image is tagged with a 270 degree rotation for the detector.
        final InputImage fromBitmap = InputImage.fromBitmap(bitmap, 270);
        Intrinsics.checkNotNullExpressionValue(fromBitmap, "fromBitmap(...)");
        FaceDetector faceDetector = this.detector;
        // With no detector, or a null result from process, the frame is dropped without any
        // callback.
        if (faceDetector != null) {
            Task request = faceDetector.process(fromBitmap);
            if (request != null) {
                CallbackDispatcher listener = new CallbackDispatcher(14, new ImageMapper(this, 2, fromBitmap));
                Executor executor = TaskExecutors.MAIN_THREAD;
                request.addOnSuccessListener(executor, listener);
                request.addOnCanceledListener(executor, new FaceDetectorListener(this));
                request.addOnCompleteListener(new FaceDetectorListener(this));
                request.addOnFailureListener(new FaceDetectorListener(this));
            }
        }
    }
}
