package app.documents

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import app.common.postError
import app.model.DocumentType as DocumentFlow
import app.model.DocumentType
import kotlinx.coroutines.CoroutineScope

class UploadFilesCoroutine2(
    val UploadViewModel: UploadViewModel,
    val DocumentFlow: DocumentFlow,
    val files: DocumentType,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Upload failures are posted to uploadError, not thrown.
        try {
            val paramsFiles = listOf(this.DocumentFlow)

            val resultUseCase = UploadViewModel.prepareFilesUseCase.session.fileStore.toPayloads(paramsFiles)

            UploadViewModel.repository.upload(
                investigationId = null,
                filesPayloadList = resultUseCase,
                type = files,
                callback = { UploadViewModel.onUploadResult(it) }
            )
        } catch (exception: Throwable) {
            UploadViewModel.uploadError.postError(exception)
        }

        // The step below runs after the try/catch, so it runs whether or not the upload threw. It
        // uses a single subcategory from this flow.
        val paramsFilesInvalidate = listOf(this.DocumentFlow)

        val subCategories = paramsFilesInvalidate.map { flow -> GaltalorPayload.getSubCategory(flow) }
        q5.q_2.i(
            UploadViewModel.clearFilesUseCase.session.fileStore.pendingFiles,
            SubCategoryMatcher(subCategories)
        )
    }
}
