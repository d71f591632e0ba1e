/*
 * Retrofit GET of integrity/challenge sending Authorization and x-sidw headers; the client's
 * converter turns the reply into an IntegrityImageResponse.
 */
package co.galtalor.sdk.core.security.integrity.data.api

import co.galtalor.sdk.core.security.integrity.data.api.models.IntegrityImageResponse

import retrofit2.http.GET
import retrofit2.http.Header

interface IntegrityImageEndpoints {
   @GET("integrity/challenge")
   suspend fun getKey(@Header("Authorization") authorization: String?, @Header("x-sidw") sidw: String?): IntegrityImageResponse
}
