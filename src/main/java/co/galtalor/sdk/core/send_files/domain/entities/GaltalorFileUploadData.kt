package co.galtalor.sdk.core.send_files.domain.entities

// Body of POST file-upload: announces a file (its name, MIME type and document type slug).
data class GaltalorFileUploadData(
    val fileName: String,
    val mimeType: String,
    val documentType: String,
)
