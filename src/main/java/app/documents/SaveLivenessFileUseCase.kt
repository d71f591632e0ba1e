// Saving one liveness picture: the store's interface under its two names, and the file write.
package app.documents

import android.graphics.Bitmap
import android.util.Base64
import java.io.File

interface SaveLivenessFileUseCase {
    /** Saves a picture as neutral frame or challenge frame number frameIndex (from 0); false when not saved. */
    suspend fun saveLivenessPicture(bitmap: Bitmap, isNeutralFrame: Boolean, frameIndex: Int, frameMeta: FrameMeta?): Boolean

    /** The same save as LivenessController asks for it: a smiling frame is a challenge frame. */
    suspend fun saveLivenessFile(bitmap: Bitmap, smiling: Boolean, frameIndex: Int, frameMeta: FrameMeta?): Boolean =
        saveLivenessPicture(bitmap, !smiling, frameIndex, frameMeta)
}

interface PictureStore : SaveLivenessFileUseCase

/** Writes the Base64 JPEG to path, then tags the file with the challenge and the face metadata. */
internal fun saveLivenessFile(jpeg: String, sdkTask: SdkTask, path: String, challenge: Challenge, metadata: String?): Boolean {
    val file = File(path)
    file.parentFile?.mkdirs()
    file.writeBytes(Base64.decode(jpeg, Base64.NO_WRAP))
    SdkTask.writeMetadata(sdkTask, file, challenge, metadata)
    return file.length() > 0
}
