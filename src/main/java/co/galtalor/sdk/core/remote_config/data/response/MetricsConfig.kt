/*
 * Holds one remote config flag that Gson reads from the key "v2Enabled" into a non-null Boolean.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class MetricsConfig(
    @SerializedName("v2Enabled") val v2Enabled: Boolean
)
