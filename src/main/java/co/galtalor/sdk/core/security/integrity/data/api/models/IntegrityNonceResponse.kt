package co.galtalor.sdk.core.security.integrity.data.api.models

import app.documents.NonceProvider
import com.google.gson.annotations.SerializedName

/** The backend's integrity nonce; value is it as the NonceProvider a token request takes. */
data class IntegrityNonceResponse(
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("errorCode")
    val errorCode: Int?,
) {
    val value: NonceProvider
        get() = NonceProvider(nonce, errorCode)
}
