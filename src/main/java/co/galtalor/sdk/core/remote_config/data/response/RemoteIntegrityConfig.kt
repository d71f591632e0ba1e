/*
 * Gson maps the integrity section of remote config into app and image parts, and either part may
 * be null when absent.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

data class RemoteIntegrityConfig(
    @SerializedName("app")
    val integrityAppConfig: RemoteIntegrityAppConfig?,
    @SerializedName("image")
    val integrityImageConfig: RemoteIntegrityImageConfig?
)
