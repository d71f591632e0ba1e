package app.documents

import retrofit2.Response

internal class ResponseValidationCall(private val galtalorSession: GaltalorSession, private val url: String, private val options : UploadOptions) {
    suspend operator fun invoke() {
        with(galtalorSession.uploadRequests.send(UploadRequest(galtalorSession.uploadRequests, url, options)) as Response<*>) {
            // Any status from 400 up throws, carrying the code and the error body's text. Lower
            // codes pass.
            if (code() >= 400) throw ImageUploadException(listOf(code() to "${errorBody()?.string()}"))
        }
    }
}
