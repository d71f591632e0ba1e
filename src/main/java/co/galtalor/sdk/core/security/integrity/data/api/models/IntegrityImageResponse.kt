/*
 * Gson maps a response whose only field is the string read from JSON key nonce.
 */
package co.galtalor.sdk.core.security.integrity.data.api.models

import com.google.gson.annotations.SerializedName

data class IntegrityImageResponse(
    @SerializedName("nonce")
    val nonce: String,
)
