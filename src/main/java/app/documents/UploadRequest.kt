package app.documents

/** PUTs one upload body (a picked document) to the URL the backend gave for it. */
internal class UploadRequest(private val repository: UploadRequests, private val url: String, private val body: UploadOptions) {
    suspend operator fun invoke() = repository.filesEndpoints.uploadFileBuffer(body.contentType().toString(), url, body)
}
