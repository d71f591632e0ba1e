// The values that travel through the liveness step chains.
package app.documents

import android.graphics.Bitmap
import android.graphics.Rect

/** A camera frame with the accelerometer reading taken with it (the face chains' input). */
class InputData(image: Bitmap?, @JvmField val sensorData: Array<Float>?, @JvmField val eventId: String?) {
    @JvmField
    val bitmap: Bitmap? = image
}

/** A detected face: its box in the upright frame of the given size, head angles and smile score. */
class FrameMeta(
    @JvmField val box: Rect,
    @JvmField val frameWidth: Int,
    @JvmField val frameHeight: Int,
    @JvmField val eulerX: Float,
    @JvmField val eulerY: Float,
    @JvmField val eulerZ: Float,
    @JvmField val smiling: Float?
)

/** A frame that passed the checks, with its face (null when no check ran). */
class LivenessData(@JvmField val boundingBox: FrameMeta?, @JvmField val bitmap: Bitmap?)
