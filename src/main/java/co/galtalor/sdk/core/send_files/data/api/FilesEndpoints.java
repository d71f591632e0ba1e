/*
 * Retrofit routes for file delivery. Two uploads, a JSON post to protocols and a multipart post to
 * file, return Call objects that the caller executes or enqueues. Two more routes look up upload
 * URLs and PUT raw bytes to an absolute URL.
 */
package co.galtalor.sdk.core.send_files.data.api;

import co.galtalor.sdk.core.send_files.data.api.models.ProviderUrlsRootResponse;

import app.documents.Protocols;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import p5.k;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import s5.d_2;

public interface FilesEndpoints {
   @POST("protocols")
   Call<ResponseBody> uploadFiles(@Header("Authorization") String authorization, @Header("flow-type") String flowType, @Header("x-vsdk") String sdkVersion, @Header("x-sidw") String sidw, @Header("x-tsid") String tsid, @Body Protocols protocols);

   @Multipart
   @POST("file")
   Call<ResponseBody> uploadFiles(@Header("Authorization") String authorization, @Header("x-vsdk") String sdkVersion, @Header("x-sidw") String sidw, @Header("x-tsid") String tsid, @Part("META_INFOS") RequestBody metaInfos, @Part("mtdf") RequestBody mtdf, @Part("itgp") RequestBody itgp, @Part("packageName") RequestBody packageName, @Part("behavior") RequestBody behavior, @Part List<MultipartBody.Part> files, @Part("fileKeys") RequestBody fileKeys);

   /**
    * The leading slash makes Retrofit resolve this path from the host root, dropping any path
    * segment of the base URL.
    */
   @GET("/files/upload-urls")
   Object getFileUploadUrls(@Header("Authorization") String authorization, @Query("qtd") int quantity, @Query("imagesTypes") String imagesTypes, d_2<? super ProviderUrlsRootResponse> continuation);

   /**
    * The URL is supplied whole on each call, and wrapping the result in Response exposes the HTTP
    * status and headers, not only the body.
    */
   @PUT
   Object uploadFileBuffer(@Header("Content-Type") String contentType, @Url String url, @Body RequestBody body, d_2<? super Response<k>> continuation);
}
