/*
 * Gson model of the automatic capture switch, read from the JSON key enabled.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

internal data class AutomaticCaptureSettings(
    @SerializedName("enabled") val isEnabled: Boolean
)
