/*
 * Wraps the response body so Gson reads RemoteConfig from the remote_configs key.
 */
package co.galtalor.sdk.core.remote_config.data.response

import com.google.gson.annotations.SerializedName

internal data class RemoteConfigResponsePayload(
    @SerializedName("remote_configs")
    val remoteConfig: RemoteConfig
)
