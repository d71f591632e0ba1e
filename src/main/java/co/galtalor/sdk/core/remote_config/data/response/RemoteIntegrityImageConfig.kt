/*
 * Gson maps the image integrity settings: an enabled flag plus two metadata key names read from
 * short JSON labels.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class RemoteIntegrityImageConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("chmLbl")
    val challengeMetadataKey: String,
    @SerializedName("hamLbl")
    val hashMetadataKey: String
)
