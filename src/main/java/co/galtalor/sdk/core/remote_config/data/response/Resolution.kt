/*
 * Gson maps a wrapper holding a single Crlv object under the JSON key crlv.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class Resolution(

    @SerializedName("crlv")
    val crlv: Crlv

)
