/*
 * Declares a Retrofit POST to /validations/document that sends a TypifyDocumentBody with an
 * Authorization header and resumes the continuation with a TypifyDocumentResponse.
 */
package co.galtalor.sdk.documents.typification.data.api

import co.galtalor.sdk.documents.typification.data.api.models.TypifyDocumentBody
import co.galtalor.sdk.documents.typification.data.api.models.TypifyDocumentResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TypifyEndpoints {
    @POST("/validations/document")
    suspend fun typifyDocument(@Header("Authorization") authorization: String?, @Body body: TypifyDocumentBody?): TypifyDocumentResponse
}
