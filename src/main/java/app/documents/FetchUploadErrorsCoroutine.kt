package app.documents

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend
    /**
     * Uploads one file on IO. Result codes of 400 or more are added with their error text to
     * frameMeta, and lower codes add nothing.
     */
    fun LivenessFrameUploader.fetchUploadErrors(metadata: String, archiveName: String, image: File, frameMeta: ArrayList<Pair<Int, String?>>) {
    val batchMetadata = metadata
    val alertMessage = archiveName
    val frameArchive = withContext(Dispatchers.IO) {
        service.uploadFile(
            token = batchMetadata,
            documentType = alertMessage,
            file = image
        )
    }
    val errorCode = frameArchive.resultCode
    if (errorCode >= 400) {
        frameMeta.add(Pair(errorCode, frameArchive.resultError))
    }
}
