/*
 * Retrofit GET of integrity/challenge sending Authorization and x-sidw headers; the client's
 * converter turns the reply into an IntegrityImageResponse.
 */
package co.galtalor.sdk.core.security.integrity.data.api;

import co.galtalor.sdk.core.security.integrity.data.api.models.IntegrityImageResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

import s5.d_2;

public interface IntegrityImageEndpoints {
   @GET("integrity/challenge")
   Object getKey(@Header("Authorization") String authorization, @Header("x-sidw") String sidw, d_2<? super IntegrityImageResponse> continuation);
}
