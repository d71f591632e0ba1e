package app.documents

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

class UploadFileCall(
    private val repository: DocumentUploadRepository,
    private val fileType: String,
    private val fileName: String,
    private val file: File
) {

    /**
     * Reads the whole file into memory first. The message is the text of errorBody(), or "null"
     * when there is no error body.
     */
    suspend operator fun invoke(): ProviderUploadResponse {
        val api = repository.api
        val mediaType = MediaType.parse(fileType)
        val fileContent: RequestBody = RequestBody.create(mediaType, file.readBytes())
        val response = api.execute(UploadFileCoroutine(api, fileType, fileName, fileContent))
        val responseCode = response.code()
        val responseMessage = "${response.errorBody()?.string()}"
        return ProviderUploadResponse(responseMessage, responseCode)
    }
}
