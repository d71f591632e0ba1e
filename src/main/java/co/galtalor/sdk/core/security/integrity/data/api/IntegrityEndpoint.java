/*
 * Retrofit GET of integrity/nonce with Authorization and x-sidw headers; the result type is left
 * as Object.
 */
package co.galtalor.sdk.core.security.integrity.data.api;

import retrofit2.http.GET;
import retrofit2.http.Header;

import s5.d_2;

public interface IntegrityEndpoint {
   @GET("integrity/nonce")
   Object getNonce(@Header("Authorization") String authorization, @Header("x-sidw") String sidw, d_2<Object> continuation);
}
