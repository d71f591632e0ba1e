/*
 * Retrofit POST of an EventBody to v2/metrics, resolved against the client's base URL, with the
 * caller's Authorization header value.
 */
package co.galtalor.sdk.core.metrics.data.datasource.remote.api

import co.galtalor.sdk.core.metrics.data.datasource.remote.model.EventBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SendMetricEvent {
   @POST("v2/metrics")
   suspend fun sendEvent(@Header("Authorization") authorization: String?, @Body body: EventBody?): Unit
}
