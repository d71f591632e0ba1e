/*
 * Filters three-axis sensor readings before they reach the listener. Each reading updates a
 * running average of the vector length, and both that average and the y axis must lie within a
 * tolerance of 9.8. A failing reading in the first ten seconds after construction goes to the
 * error callback and stops there. After ten seconds it is logged and forwarded like a passing one.
 */
package app.documents;

import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import kotlin.jvm.internal.Intrinsics;

public class SensorErrorDetector implements InputHandler {
    public final SequentialCallbackChain listener;
    public final boolean relaxedCheck;
    public final long startTimeMillis;
    /**
     * Because the average starts at 15.0, a steady 9.8 reading needs about sixteen updates before
     * the average falls within 1.0 of 9.8: 5.2 × 0.9^16 ≈ 0.96.
     */
    public float smoothedAcceleration = 15.0f;
    public float tolerance = 1.0f;

    public SensorErrorDetector(SequentialCallbackChain listener, boolean relaxedCheck) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.relaxedCheck = relaxedCheck;
        // Taken from nanoTime, so the ten- and five-second windows measure elapsed time and are
        // not affected by wall-clock changes.
        this.startTimeMillis = System.nanoTime() / 1000000;
    }

    @Override
    public final void onResult(Object obj) {
        InputData inputData = (InputData) obj;
        Intrinsics.checkNotNullParameter(inputData, "inputData");
        SequentialCallbackChain callback = this.listener;
        Float[] values = inputData.sensorData;
        if (values != null) {
            // The check is skipped only when the constructor flag and the global
            // FeatureFlags.analyticsEnabled are both true.
            boolean skipCheck = this.relaxedCheck && FeatureFlags.analyticsEnabled;
            // sensorData must have at least three non-null entries; otherwise unboxing or indexing
            // throws.
            float x = values[0].floatValue();
            float y = values[1].floatValue();
            float z = values[2].floatValue();
            float magnitude = (float) Math.sqrt((z * z) + ((y * y) + (x * x)));
            // Low-pass filter of the acceleration magnitude
            float previous = this.smoothedAcceleration;
            // Example: previous 15.0 and magnitude 9.8 give (135 + 9.8) / 10 = 14.48.
            float smoothed = ((previous * 9) + magnitude) / 10;
            this.smoothedAcceleration = smoothed;
            boolean nearGravity = Math.abs(smoothed - 9.8f) < this.tolerance;
            // The device is not held upright: report an error during the first ten seconds, afterwards only log it
            if ((!nearGravity || !(Math.abs(y - 9.8f) < this.tolerance)) && !skipCheck) {
                long nanoTime = System.nanoTime();
                long nowMillis = nanoTime / 1000000;
                long start = this.startTimeMillis;
                if (nowMillis - start < 10000) {
                    // Between five and ten seconds the band widens once from 1.0 to 2.0. The ==
                    // 1.0f test makes this branch, and its single error log, run at most once per
                    // instance.
                    if (System.nanoTime() / 1000000 - start >= 5000 && this.tolerance == 1.0f) {
                        this.tolerance = 2.0f;
                        GaltalorEventsManager.INSTANCE.getClass();
                        GaltalorEventsManager.trackError("Sensor Error(Threshold): x:" + values[0] + ", y:" + values[1] + ", z:" + values[2]);
                    }
                    ((ErrorCallback) callback.errorCallback).onError("");
                    // The early return keeps onSuccess from being called, so a reading that fails
                    // in the first ten seconds is dropped.
                    return;
                }
                GaltalorEventsManager.INSTANCE.getClass();
                GaltalorEventsManager.trackError("Sensor Error: x:" + values[0] + ", y:" + values[1] + ", z:" + values[2] + " ");
            }
        }
        // Reached when sensorData is null, when the check is skipped, when the reading passes, or
        // when it fails after ten seconds.
        callback.onSuccess(inputData);
    }
}
