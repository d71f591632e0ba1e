/*
 * Retrofit routes for file delivery. Two uploads, a JSON post to protocols and a multipart post to
 * file, return Call objects that the caller executes or enqueues. Two more routes look up upload
 * URLs and PUT raw bytes to an absolute URL.
 */
package co.galtalor.sdk.core.send_files.data.api

import co.galtalor.sdk.core.send_files.data.api.models.ProviderUrlsRootResponse

import app.documents.Protocols

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface FilesEndpoints {
   @POST("protocols")
   fun uploadFiles(@Header("Authorization") authorization: String?, @Header("flow-type") flowType: String?, @Header("x-vsdk") sdkVersion: String?, @Header("x-sidw") sidw: String?, @Header("x-tsid") tsid: String?, @Body protocols: Protocols?): Call<ResponseBody>

   @Multipart
   @POST("file")
   fun uploadFiles(@Header("Authorization") authorization: String?, @Header("x-vsdk") sdkVersion: String?, @Header("x-sidw") sidw: String?, @Header("x-tsid") tsid: String?, @Part("META_INFOS") metaInfos: RequestBody?, @Part("mtdf") mtdf: RequestBody?, @Part("itgp") itgp: RequestBody?, @Part("packageName") packageName: RequestBody?, @Part("behavior") behavior: RequestBody?, @Part files: List<MultipartBody.Part>?, @Part("fileKeys") fileKeys: RequestBody?): Call<ResponseBody>

   /**
    * The leading slash makes Retrofit resolve this path from the host root, dropping any path
    * segment of the base URL.
    */
   @GET("/files/upload-urls")
   suspend fun getFileUploadUrls(@Header("Authorization") authorization: String?, @Query("qtd") quantity: Int, @Query("imagesTypes") imagesTypes: String?): ProviderUrlsRootResponse

   /**
    * The URL is supplied whole on each call, and wrapping the result in Response exposes the HTTP
    * status and headers, not only the body.
    */
   @PUT
   suspend fun uploadFileBuffer(@Header("Content-Type") contentType: String?, @Url url: String?, @Body body: RequestBody?): Response<Unit>
}
