/*
 * Retrofit suspend endpoints for the digital document flow: one uploads file data and returns the
 * upload response, the other posts validation data and returns nothing.
 */
package co.galtalor.sdk.documents.digital.data.api

import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.documents.typification.domain.entities.GaltalorValidateDocumentData

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DigitalDocumentsEndpoints {
    @POST("file-upload")
    suspend fun fileUpload(@Header("Authorization") authorization: String?, @Body galtalorFileUploadData: GaltalorFileUploadData?): GaltalorFileUploadResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, unlike the relative
     * file-upload path.
     */
    @POST("/validate/document/digital")
    suspend fun validateDocument(@Header("Authorization") authorization: String?, @Body galtalorValidateDocumentData: GaltalorValidateDocumentData?): Unit
}
