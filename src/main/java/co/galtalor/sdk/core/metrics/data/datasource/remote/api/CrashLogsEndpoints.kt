/*
 * Retrofit POST of a CrashLogBody to a URL given in full on each call through @Url, with an
 * Authorization header; the reply stays an unparsed ResponseBody.
 */
package co.galtalor.sdk.core.metrics.data.datasource.remote.api

import documents.CrashLogBody

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CrashLogsEndpoints {
   @POST
   suspend fun sendCrashLog(@Url url: String?, @Header("Authorization") authorization: String?, @Body body: CrashLogBody?): ResponseBody
}
