/*
 * Retrofit POST of an EventBody to v2/metrics, resolved against the client's base URL, with the
 * caller's Authorization header value.
 */
package co.galtalor.sdk.core.metrics.data.datasource.remote.api;

import co.galtalor.sdk.core.metrics.data.datasource.remote.model.EventBody;

import p5.k;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import s5.d_2;

public interface SendMetricEvent {
   @POST("v2/metrics")
   Object sendEvent(@Header("Authorization") String authorization, @Body EventBody body, d_2<? super k> continuation);
}
