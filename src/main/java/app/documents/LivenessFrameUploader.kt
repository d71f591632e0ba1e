// Uploads the saved liveness frames to the provider: upload URLs from the backend, one PUT per file.
package app.documents

import app.model.DocumentType
import co.galtalor.sdk.core.send_files.data.api.models.ProviderUrlResponse
import co.galtalor.sdk.core.send_files.data.api.models.ProviderUrlsRootResponse
import java.io.File
import kotlinx.coroutines.coroutineScope

/** The backend's answer with one upload URL per file, as uploadFiles walks it. */
typealias ResultWrapper = ProviderUrlsRootResponse

val ProviderUrlsRootResponse.items: List<ProviderUrlResponse> get() = urls
val ProviderUrlResponse.name: String get() = uploadUri

/** The provider upload of one file, as fetchUploadErrors calls it. */
class DocumentUploadRepository(@JvmField val api: UploadRequests) {
    suspend fun uploadFile(contentType: String, uploadUrl: String, file: File): ProviderUploadResponse =
        UploadFileCall(this, contentType, uploadUrl, file)()
}

class LivenessFrameUploader(private val session: GaltalorSession) {
    @JvmField
    val service = DocumentUploadRepository(session.uploadRequests)

    /**
     * Uploads the 8 neutral and then the 2 smiling frames and returns their file keys in that
     * order; throws ImageUploadException when the provider refused any of them.
     */
    suspend fun upload(): List<String> = coroutineScope {
        val keys = ArrayList<String>()
        val errors = ArrayList<Pair<Int, String?>>()
        for ((type, count) in listOf(DocumentType.LIVENESS_FRAME_SERIOUS to 8, DocumentType.LIVENESS_FRAME_SMILE to 2)) {
            val files = ArrayList(session.sdkTask.listNumberedFiles(type, count))
            val urls = session.uploadRequests.fetchUploadUrls(files.size, type.label)
            uploadFiles(urls, files, this@LivenessFrameUploader, "image/jpeg", errors)
            urls.urls.mapTo(keys) { it.tempUri }
        }
        if (errors.isNotEmpty()) throw ImageUploadException(errors)
        keys
    }

    suspend fun analyze(): List<String> = upload()
}
