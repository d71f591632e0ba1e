/*
 * Sends one request through the endpoints held by UploadRequests, always passing its authKey, and
 * casts the untyped data to the body type that the chosen endpoint expects. If data does not match
 * the code, a ClassCastException is thrown before any request is made.
 */
package app.documents

import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.documents.typification.data.api.models.TypifyDocumentBody
import co.galtalor.sdk.documents.typification.domain.entities.GaltalorValidateDocumentData

// Calls the endpoint picked by t: 0 uploads a file, 1 validates a document, anything else typifies it
internal class DocumentApiCall(private val t: Int, private val uploadRequests: UploadRequests, private val data: Any?) {
    suspend operator fun invoke(): Any? =
        when (t) {
            0    -> uploadRequests.digitalDocumentsEndpoints.fileUpload(uploadRequests.authKey, data as GaltalorFileUploadData)
            // The validation response is discarded and Unit is returned instead, so callers using
            // code 1 can only tell success from a thrown exception.
            1    -> {
                uploadRequests.digitalDocumentsEndpoints.validateDocument(uploadRequests.authKey, data as GaltalorValidateDocumentData)
                Unit
            }
            else -> uploadRequests.typifyEndpoints.typifyDocument(uploadRequests.authKey, data as TypifyDocumentBody)
        }
}
