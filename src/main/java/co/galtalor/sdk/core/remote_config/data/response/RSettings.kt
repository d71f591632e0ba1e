/*
 * Gson maps the one-letter JSON key e onto isEnabled in this remote-config response.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class RSettings(
    @SerializedName("e")
    val isEnabled: Boolean
)
