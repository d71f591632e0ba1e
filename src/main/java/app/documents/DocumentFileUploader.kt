package app.documents

import app.capture.BitmapInput
import app.model.DocumentType
import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadResponse
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody

/** Sends one captured document picture: announces it (POST file-upload), then PUTs its bytes to the URL given. */
class DocumentFileUploader(private val session: GaltalorSession) {

    suspend fun requestUpload(type: DocumentType): GaltalorFileUploadResponse =
        session.uploadDocumentFile(GaltalorFileUploadData("${type.fileName}.jpg", MIME_JPEG, type.label)) as GaltalorFileUploadResponse

    suspend fun upload(url: String, bytes: ByteArray) {
        val response = UploadFileCoroutine(session.uploadRequests, MIME_JPEG, url, RequestBody.create(MediaType.parse(MIME_JPEG), bytes))()
        if (!response.isSuccessful) throw IOException("Picture upload failed: HTTP ${response.code()}")
    }

    /** Both steps for one picture; answers its file key. */
    suspend fun uploadDocumentFile(capture: BitmapInput, mimeType: String): String {
        val upload = requestUpload(capture.documentType)
        upload(upload.url!!, CaptureHandlerImpl().execute(capture.bitmap))
        return upload.fileKey!!
    }

    companion object {
        const val MIME_JPEG = "image/jpeg"
    }
}

/** Keeps the upload key of a captured picture as the payload of its type. */
fun EventTracker.save(capture: BitmapInput, inputType: app.sharing.InputType, fileKey: String) =
    addDocumentPayload(capture.documentType, inputType, fileKey)
