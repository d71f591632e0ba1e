/*
 * Checks a manually captured document picture, then stores it. capture starts on the repository's
 * viewModelScope and runs invoke on repository.dispatcher. It then converts the bitmap to bytes,
 * saves them and reports the result through repository.state. invoke catches every exception
 * itself, so a failed check never stops the save; only conversion or saving errors end in
 * CHECKING_QUALITY.
 */
package app.documents

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.integrity.BitmapEncoder

import app.model.DocumentType

class BitmapVerifyCoroutine(
    private val repository: DocumentRepository,
    private val bitmap: Bitmap,
    private val documentType: DocumentType?
) {

    companion object {
        /**
         * The manual capture's picture: checked (only recorded in errorVerifyImage, the manual
         * capture is the way past failing checks), saved, then state SUCCESS, or CHECKING_QUALITY
         * with the error when it cannot be saved.
         */
        @JvmStatic
        fun capture(repository: DocumentRepository, bitmap: Bitmap, documentType: DocumentType) {
            repository.viewModelScope.launch {
                try {
                    // withContext suspends until the check returns, so verification always
                    // finishes before any bytes are produced.
                    withContext(repository.dispatcher) { BitmapVerifyCoroutine(repository, bitmap, documentType)() }
                    // A repository whose convertBitmapUseCase is not a CaptureHandlerImpl throws
                    // ClassCastException here, which the catch below turns into CHECKING_QUALITY.
                    val bytes = (repository.convertBitmapUseCase as CaptureHandlerImpl).execute(bitmap)
                    repository.saveFileUseCase.save(bytes, documentType)
                    repository.state.setValue(TaggedValue(ResultStatus.SUCCESS, null))
                } catch (e: Exception) {
                    repository.state.setValue(TaggedValue(ResultStatus.CHECKING_QUALITY, e.toString()))
                }
            }
        }
    }

    suspend operator fun invoke() {

        val errorVerifyImage = repository.errorVerifyImage

        try {
            // The bitmap is sent Base64-encoded with the document type, which the constructor
            // allows to be null.
            val imageBase64 = BitmapEncoder.encode(bitmap)
            repository.documentVerifier.verify(imageBase64, documentType)

            errorVerifyImage.g(true)
        } catch ( e: Exception ) {

            // Errors from both encoding and verify land here, so errorVerifyImage gets only false
            // and never sees the exception.
            errorVerifyImage.g(false)
        }
    }
}
