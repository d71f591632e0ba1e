/*
 * Converts a bitmap to bytes through the view model's conversion use case and saves them under the
 * captured document type. Variant 0 reports the outcome through the uploader's callbacks. Any
 * other variant posts SUCCESS to the view model's result, and on failure it only writes a debug
 * log. The companion's launch starts run in the view model's scope.
 */
package app.documents

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.documents.ResultStatus
import app.util.SdkEnvironment

class BitmapSaveCoroutine(
    private val variant: Int,
    private val viewModel: DocumentCaptureViewModel,
    private val bitmap: Bitmap
) {

    companion object {
        /** Saves a picture of the automatic capture in the view model's scope (variant 1 in the fallback). */
        @JvmStatic
        fun launch(viewModel: DocumentCaptureViewModel, variant: Int, bitmap: Bitmap) {
            // viewModelScope cancels this work when the view model is cleared.
            viewModel.viewModelScope.launch { BitmapSaveCoroutine(variant, viewModel, bitmap).run() }
        }
    }

    suspend fun run() {
        if (variant == 0) {
            try {
                // If the use case is not a CaptureHandlerImpl, the cast throws, and the catch
                // below handles it like any other failure.
                val bytes = (viewModel.convertBitmapUseCase as CaptureHandlerImpl).execute(bitmap)
                // A null capturedData throws here, so nothing is saved and onError is called
                // instead.
                val documentType = viewModel.capturedData!!
                viewModel.saveFileUseCase.save(bytes, documentType)
                viewModel.uploader?.onSuccess(null)
            } catch (e: Exception) {
                viewModel.uploader?.onError("")
            }
        } else {
            try {
                val bytes = (viewModel.convertBitmapUseCase as CaptureHandlerImpl).execute(bitmap)
                val documentType = viewModel.capturedData!!
                viewModel.saveFileUseCase.save(bytes, documentType)
                viewModel.result.setValue(TaggedValue(ResultStatus.SUCCESS, null))
            } catch (e: Exception) {
                // Without a configuration, the failure is dropped with no log and no result.
                if (SdkEnvironment.configuration != null) {
                    val current = SdkEnvironment.logLevel!!
                    // Only log when the configured verbosity is at ordinal 1 or above
                    if (current.ordinal >= 1) {
                        android.util.Log.d("docSdk", "DocumentCaptureViewModel: error while savingPictureForFallback")
                    }
                }
            }
        }
    }
}
