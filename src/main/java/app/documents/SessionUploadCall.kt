package app.documents

import co.galtalor.sdk.core.send_files.data.api.models.ProviderUrlResponse

// The digital document calls of a session, picked by kind: 1 announces the file (file-upload), 2 validates it.
internal class SessionUploadCall(private val session: GaltalorSession, private val data: Any, private val kind: Int) {
    suspend operator fun invoke(): Any? = DocumentApiCall(kind - 1, session.uploadRequests, data)()
}

// Asks the session for count upload URLs of the given MIME type.
internal class UploadUrlsCall(private val session: GaltalorSession, private val count: Int, private val mime: String) {
    suspend operator fun invoke() = session.uploadRequests.fetchUploadUrls(count, mime)
}

// An upload URL is PUT to; its temporary URI is the key the file is then known by.
internal val ProviderUrlResponse.url: String get() = uploadUri
internal val ProviderUrlResponse.fileKey: String get() = tempUri
