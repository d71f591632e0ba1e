/*
 * Carries a minimum and a maximum mean-lightness threshold that Gson reads from the remote config
 * JSON.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class DocumentLightnessOptions(
    @SerializedName("min_mean_threshold") val minMeanThreshold: Float,
    @SerializedName("max_mean_threshold") val maxMeanThreshold: Float,
)
