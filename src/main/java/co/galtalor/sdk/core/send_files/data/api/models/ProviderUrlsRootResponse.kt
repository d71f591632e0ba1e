/*
 * Gson root response that holds URI pairs and the provider's name string.
 */
package co.galtalor.sdk.core.send_files.data.api.models

import com.google.gson.annotations.SerializedName

data class ProviderUrlsRootResponse(@SerializedName("urls") val urls : List<ProviderUrlResponse>, @SerializedName("provider") val provider : String)
