/*
 * Gson fills each field from the JSON key named in its SerializedName, and each key matches the
 * property name.
 */
package co.galtalor.sdk.documents.typification.data.api.models

import com.google.gson.annotations.SerializedName

data class TypifyDocumentResponse(
    @SerializedName("isValid") val isValid: Boolean,
    @SerializedName("subCategory") val subCategory: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("result") val result: String,
)
