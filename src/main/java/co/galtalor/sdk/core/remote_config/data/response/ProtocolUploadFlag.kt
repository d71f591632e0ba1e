/*
 * Gson reads the JSON key uploadFromUriEnabled into isEnabled for this remote-config flag.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class ProtocolUploadFlag(
    @SerializedName("uploadFromUriEnabled")
    val isEnabled: Boolean
)
