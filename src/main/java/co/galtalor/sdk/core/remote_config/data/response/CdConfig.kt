/*
 * Gson model pairing RSettings from key r with EmSettings from key em.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

internal data class CdConfig(
    @SerializedName("r") val rSettings: RSettings,
    @SerializedName("em") val emSettings: EmSettings
)
