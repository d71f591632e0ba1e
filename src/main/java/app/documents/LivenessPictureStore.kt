/*
 * Keeps lists of output paths for liveness pictures, filled once at construction from the
 * session's numbered files, requested with counts 8 for neutral frames and 2 for challenge frames.
 * saveLivenessPicture picks a path by frame set and index, rotates and mirrors the bitmap, and
 * encodes it. It then writes the bytes with the current challenge and optional formatted metadata
 * on the task's secondary context. Failures are logged and return false instead of throwing.
 */
package app.documents

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import app.util.SdkEnvironment as LogConfig
import app.frames.FrameFormatter
import app.integrity.BitmapEncoder
import app.model.DocumentType
import java.util.Collections
import java.util.LinkedList
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Saves liveness pictures to the neutral and challenge frame paths of the session.
 *
 * @param storage session used to persist bytes and read the active challenge
 * @param getFiles provides the output files for each frame set
 */
class LivenessPictureStore(
    private val storage: GaltalorSession,
    captureHandler: CaptureHandlerImpl,
    frameFormatter: FrameFormatter,
    getFiles: GetFilesUseCase
) : PictureStore {

    /**
     * Synchronized wrappers guard each single call, and index i of a list holds the path for frame
     * i of that set.
     */
    private val neutralPicturesPaths =
        Collections.synchronizedList(mutableListOf<String?>())
    private val challengePicturesPaths =
        Collections.synchronizedList(mutableListOf<String?>())

    init {
        val session = getFiles.session
        val neutralFiles = session.sdkTask
            .listNumberedFiles(DocumentType.LIVENESS_FRAME_SERIOUS, 8)
        val challengeFiles = session.sdkTask
            .listNumberedFiles(DocumentType.LIVENESS_FRAME_SMILE, 2)

        neutralPicturesPaths.addAll(neutralFiles.toAbsolutePaths())
        challengePicturesPaths.addAll(challengeFiles.toAbsolutePaths())
    }

    override suspend fun saveLivenessPicture(
        bitmap: Bitmap,
        isNeutralFrame: Boolean,
        frameIndex: Int,
        frameMeta: FrameMeta?
    ): Boolean {
        return try {
            val pool = if (isNeutralFrame) neutralPicturesPaths else challengePicturesPaths
            // An index outside the list gives null, and the method then returns false before the
            // bitmap is transformed.
            val path = pool.elementAtOrNull(frameIndex)
            val metadata = frameMeta?.let { FrameFormatter.format(it) }
            if (path == null) return false

            // Front camera frames are rotated upright and mirrored before saving.
            val rotatedMatrix = Matrix().apply {
                // Rotates by 270 degrees and then flips horizontally; postScale applies after the
                // rotation, so swapping the two calls changes the result.
                postRotate(270f)
                postScale(-1f, 1f)
            }
            val flipped = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                rotatedMatrix,
                true
            )
            val bytes = BitmapEncoder.encode(flipped)
            val currentChallenge = storage.challenges.current()
            val sdkTask = storage.sdkTask
            // The file write runs on the task's secondary context, and its Boolean becomes the
            // method's result.
            val saved = withContext(sdkTask.secondary as kotlin.coroutines.CoroutineContext) {
                saveLivenessFile(bytes, sdkTask, path, currentChallenge, metadata)
            }
            saved
        } catch (ex: Exception) {
            val message = ex.message
            // Logs only when the exception has a message, settings exist and the level ordinal is
            // at least 1; the result is false in every case.
            if (message != null && LogConfig.settings != null) {
                val level = LogConfig.level!!
                if (level.ordinal >= 1) {
                    Log.d("galtalorSdk", "SaveLivenessFileUseCase: $message")
                }
            }
            false
        }
    }

    /** saveLivenessPicture as its continuation frame (OwnerContinuation) resumes it; no bitmap saves nothing. */
    suspend fun save(bitmap: Bitmap?, isNeutralFrame: Boolean, frameIndex: Int, frameMeta: FrameMeta?): Boolean =
        bitmap != null && saveLivenessPicture(bitmap, isNeutralFrame, frameIndex, frameMeta)

    companion object {
        // Drains the list with poll, so the LinkedList passed in is empty afterwards. Null entries
        // stay in place as null paths, which keeps indices aligned.
        private fun LinkedList<File>.toAbsolutePaths(): List<String?> {
            val paths = ArrayList<String?>()
            while (isNotEmpty()) {
                paths.add(poll()?.absolutePath)
            }
            return paths.toList()
        }
    }
}
