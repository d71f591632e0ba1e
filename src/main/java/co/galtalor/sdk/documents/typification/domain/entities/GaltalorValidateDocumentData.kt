/*
 * Holds a file key and a document type, both stored as plain strings.
 */
package co.galtalor.sdk.documents.typification.domain.entities

data class GaltalorValidateDocumentData(
    val fileKey: String,
    val documentType: String,
)
