/*
 * Holds an enabled switch plus a DocumentCinFlag, which is null when the JSON has no "cin" key.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class DocumentTypificationFlag(
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("cin") val cinFlag: DocumentCinFlag?,
)
