/*
 * Runs an endless polling loop against a LivenessViewModel. Every 100 ms it checks whether the
 * time since the last event has passed the timeout, and if so it marks the sensor ready and
 * switches the analyzer's handler mode. Each tick then sends the analyzer a frame built from the
 * latest image bytes, downscaled when wide, together with the current sensor values. A second
 * function builds a face detection task on the IO dispatcher.
 */
package app.documents

import android.graphics.Bitmap

internal suspend fun pollPreviewState(preview: LivenessViewModel) {
    kotlinx.coroutines.delay(100)
    while (true) {
        // Divides nanoTime down to milliseconds before comparing the time since the capture started
        // with the timeout; once the timeout is exceeded, this branch fires again on every later tick.
        if (FeatureFlags.analyticsEnabled && System.nanoTime() / 1000000 - preview.startTimeMillis >= LivenessViewModel.timeoutMillis) {
            preview.sensorReady = true
            preview.analyzer?.setHandlerMode(true)
        }
        preview.analyzer?.let { analyzer ->
            var bitmap = preview.imageBytes?.let<ByteArray, Bitmap> { bytes ->
                // Images wider than 2048 px are decoded with a power-of-two
                // sample size that brings half their width below 2048 px.
                val opts = android.graphics.BitmapFactory.Options().apply {
                    inMutable = true
                    // The first decode only fills outWidth and allocates no pixels, so the sample
                    // size can be chosen before the real decode.
                    inJustDecodeBounds = true
                }
                android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
                var sample = 1
                if (opts.outWidth > 2048) {
                    var w = opts.outWidth / 2
                    // Example: for a 5000 px wide image, w is 2500; 2500 is at least 2048, so
                    // sample becomes 2, and 2500 / 2 = 1250 ends the loop.
                    while (w / sample >= 2048) { sample *= 2 }
                }
                opts.inSampleSize = sample
                opts.inJustDecodeBounds = false
                android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
            }
            // When imageBytes is null, bitmap is null too and the frame is still sent with only
            // the sensor values.
            analyzer.frames.trySend(InputData(image = bitmap, sensorData = preview.sensorValues, eventId = null))
        }
        // Nothing breaks out of the loop; it ends only when the coroutine is cancelled at one of
        // its delays.
        kotlinx.coroutines.delay(100)
    }
}

internal suspend fun runFaceDetectionTask(preview: LivenessViewModel) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        LivenessFaceDetectionTask(preview, null, 1).invokeSuspend(Unit)
    }
}

/** The two functions above as the blocks LivenessActivity launches: kind 0 polls, 1 clears old frames. */
class PreviewPollCoroutine(
    private val viewModel: LivenessViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        if (kind == 0) pollPreviewState(viewModel) else runFaceDetectionTask(viewModel)
}
