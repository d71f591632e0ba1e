/*
 * Gson model of one condition whose attribute, comparison and value come from the short keys attr,
 * comp and v.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class Ac(
    @SerializedName("attr") val attribute: String,
    @SerializedName("comp") val comparison: String,
    @SerializedName("v") val value: String
)
