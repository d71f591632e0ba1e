/*
 * Gson parses five float document-size options; the JSON key "margins" differs from the property
 * margin, so the annotation is what must match.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class DocumentSizeOptions(
    @SerializedName("margins") val margin: Float,
    @SerializedName("min_size") val minSize: Float,
    @SerializedName("new_size") val newSize: Float,
    @SerializedName("mean_ratio") val meanRatio: Float,
    @SerializedName("max_delta") val maxDelta: Float,
)
