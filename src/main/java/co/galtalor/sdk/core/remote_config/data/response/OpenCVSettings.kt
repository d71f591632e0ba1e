/*
 * Holds remote-config response data that Gson fills from JSON, grouping four document-check option
 * objects read from the keys doc_size, reflex, lightness and blurriness.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class OpenCVSettings(
    @SerializedName("doc_size")
    val documentSize: DocumentSizeOptions,
    @SerializedName("reflex")
    val documentReflex: DocumentReflexOptions,
    @SerializedName("lightness")
    val documentLightness: DocumentLightnessOptions,
    @SerializedName("blurriness")
    val documentBlurriness: DocumentBlurrinessOptions
)
