package app.documents

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend
    /**
     * Uploads one file on IO. Result codes of 400 or more are added with their error text to
     * errors, and lower codes add nothing.
     */
    fun LivenessFrameUploader.fetchUploadErrors(contentType: String, uploadUrl: String, image: File, errors: ArrayList<Pair<Int, String?>>) {
    val response = withContext(Dispatchers.IO) {
        service.uploadFile(
            contentType = contentType,
            uploadUrl = uploadUrl,
            file = image
        )
    }
    val errorCode = response.resultCode
    if (errorCode >= 400) {
        errors.add(Pair(errorCode, response.resultError))
    }
}
