/*
 * Gson maps the remote config keys "enabled" and "time_to_trigger" onto these two fallback
 * settings.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class DocumentFallbackSettings(
    @SerializedName("enabled") val isEnable: Boolean,
    @SerializedName("time_to_trigger") val triggerTime: Int,
)
