package co.galtalor.sdk.core.send_files.domain.entities

// Answer of POST file-upload: where to PUT the bytes and the key the file is known by.
data class GaltalorFileUploadResponse(
    val url: String?,
    val fileKey: String?,
)
