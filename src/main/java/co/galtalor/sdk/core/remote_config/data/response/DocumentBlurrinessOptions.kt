/*
 * Gson model holding one float threshold read from the JSON key threshold.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class DocumentBlurrinessOptions(
    @SerializedName("threshold") val threshold: Float
)
