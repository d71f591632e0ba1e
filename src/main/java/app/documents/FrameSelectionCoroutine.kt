/*
 * Expands the requested document types into concrete front and back sides and appends the two
 * liveness frame types. It then starts one upload of all of them on the IO dispatcher, with a
 * progress callback that is told which types are liveness frames.
 */
package app.documents

import app.model.BehaviorItem
import app.model.DocumentType
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend
    fun VerificationViewModelBase.selectFrameTypes(
    behaviors: BehaviorItem?,
    documentTypes: ArrayList<DocumentType>
) {
    val frameTypes = listOf(

        DocumentType.LIVENESS_FRAME_SERIOUS,

        DocumentType.LIVENESS_FRAME_SMILE
    )

    // Only the first generic type found is expanded, checked in the order RG, CRNM, RNE, CIN. For
    // example, [CIN_GENERIC, RG_GENERIC] becomes RG_FRONT, RG_BACK. A list with none of these
    // passes through unchanged.
    val documentSides =
        if ((documentTypes.isNotEmpty() &&
                    documentTypes.contains(DocumentType.RG_GENERIC))
        ) {
            listOf(DocumentType.RG_FRONT, DocumentType.RG_BACK)
        } else if (
            (documentTypes.isNotEmpty() &&
                    documentTypes.contains(DocumentType.CRNM_GENERIC))
        ) {
            listOf(DocumentType.CRNM_FRONT, DocumentType.CRNM_BACK)
        } else if (
            (documentTypes.isNotEmpty() &&
                    documentTypes.contains(DocumentType.RNE_GENERIC))
        ) {
            listOf(DocumentType.RNE_FRONT, DocumentType.RNE_BACK)
        } else if (
            (documentTypes.isNotEmpty() &&
                    documentTypes.contains(DocumentType.CIN_GENERIC))
        ) {
            listOf(DocumentType.CIN_FRONT, DocumentType.CIN_BACK)
        } else {
            documentTypes
        }

    // Document sides come first, so the two liveness types are always the last entries.
    val allFrameTypes = documentSides + frameTypes

    val progressCallback = UploadProgress(this, allFrameTypes, frameTypes, 0)
    // Throws ClassCastException when repository is not an GaltalorSession.
    val session = repository as GaltalorSession

    withContext(Dispatchers.IO) {
        sendUploadRequest(
            session = session,
            files = allFrameTypes,
            payloads = emptyList<GaltalorPayload>(),
            behavior = behaviors,
            progressCallback = progressCallback
        )
    }
}
