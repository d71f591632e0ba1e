/*
 * Groups a document URI with its subCategory and tag strings.
 */
package co.galtalor.sdk.documents.typification.data.api.models

data class TypifyDocumentBody(
    val uri: String,
    val subCategory: String,
    val tag: String,
)
