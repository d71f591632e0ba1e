/*
 * Retrofit GET of integrity/nonce with Authorization and x-sidw headers, answered with the nonce.
 */
package co.galtalor.sdk.core.security.integrity.data.api

import co.galtalor.sdk.core.security.integrity.data.api.models.IntegrityNonceResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface IntegrityEndpoint {
   @GET("integrity/nonce")
   suspend fun getNonce(@Header("Authorization") authorization: String?, @Header("x-sidw") sidw: String?): IntegrityNonceResponse?
}
