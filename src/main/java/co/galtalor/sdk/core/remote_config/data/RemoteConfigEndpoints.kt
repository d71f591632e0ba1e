/*
 * Retrofit POST of a ConfigRequestWrapper to v2/remote-configs with Authorization and x-sidw
 * headers; the client's converter turns the reply into a RemoteConfigResponsePayload.
 */
package co.galtalor.sdk.core.remote_config.data

import co.galtalor.sdk.core.remote_config.data.response.RemoteConfigResponsePayload

import app.documents.ConfigRequestWrapper

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface RemoteConfigEndpoints {
   @POST("v2/remote-configs")
   suspend fun downloadConfigs(@Header("Authorization") authorization: String?, @Header("x-sidw") sidw: String?, @Body request: ConfigRequestWrapper?): RemoteConfigResponsePayload
}
