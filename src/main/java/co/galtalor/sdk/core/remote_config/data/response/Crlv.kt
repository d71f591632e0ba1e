/*
 * Gson model of minimum and maximum width and height; the maximum height is read from the key
 * max_heigth exactly as spelled.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class Crlv(
    @SerializedName("min_width") val min_width: Int,
    @SerializedName("min_height") val min_height: Int,
    @SerializedName("max_width") val max_width: Int,
    @SerializedName("max_heigth") val max_heigth: Int
)
