package app.documents

import android.graphics.Bitmap

import app.integrity.BitmapEncoder

import app.model.DocumentType

class BitmapVerifyCoroutine(
    private val repository: DocumentRepository,
    private val bitmap: Bitmap,
    private val documentType: DocumentType?
) {

    /**
     * Any exception from encoding or verifying is caught and reported as false; only a completed
     * verification reports true.
     */
    suspend operator fun invoke() {

        val errorVerifyImage = repository.errorVerifyImage

        try {
            val imageBase64 = BitmapEncoder.encode(bitmap)
            repository.documentVerifier.verify(imageBase64, documentType)

            errorVerifyImage.g(true)
        } catch ( e: Exception ) {

            errorVerifyImage.g(false)
        }
    }
}
