/*
 * Gson fills these four float reflex options from snake_case JSON keys, so a property can be
 * renamed but its key cannot.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class DocumentReflexOptions(
    @SerializedName("threshold") val threshold: Float,
    @SerializedName("min_area") val minArea: Float,
    @SerializedName("max_dist") val maxDist: Float,
    @SerializedName("inside_docs") val insideDocs: Float,
)
