// State of the digital document upload screen, observed on FilesViewModel.fileState.
package app.documents

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload

sealed class DocumentFileState {
    object UploadFile : DocumentFileState()

    data class FileFailure(val t: Throwable) : DocumentFileState()

    data class FileUploadedSuccess(
        val fileKey: String?,
        val payload: GaltalorPayload?,
        val token: String?
    ) : DocumentFileState()
}
