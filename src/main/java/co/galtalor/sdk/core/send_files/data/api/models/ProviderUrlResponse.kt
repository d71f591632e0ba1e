/*
 * Gson model that pairs an upload URI with a temporary URI.
 */
package co.galtalor.sdk.core.send_files.data.api.models

import com.google.gson.annotations.SerializedName

data class ProviderUrlResponse(@SerializedName("uploadUri") val uploadUri : String,
                               @SerializedName("tempUri") val tempUri : String)
