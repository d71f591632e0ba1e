/*
 * Uploads the stored files of one document type through the view model's repository and hands the
 * answer to onUploadResult. Any thrown failure goes to uploadError instead. Afterwards the pending
 * files of that type's subcategory are dropped.
 */
package app.documents

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import app.common.postError
import app.model.DocumentType
import kotlinx.coroutines.CoroutineScope

class UploadPayloadsCoroutine(
    val viewModel: UploadViewModel,
    val documentType: DocumentType,
    val fileType: DocumentType,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val paramsFiles = listOf(this.documentType)

            val payloads = viewModel.prepareFilesUseCase.session.fileStore.toPayloads(paramsFiles)

            // documentType selects the payloads, while fileType is what the repository is told
            // they are.
            viewModel.repository.upload(
                investigationId = null,
                filesPayloadList = payloads,
                type = fileType,
                callback = { viewModel.onUploadResult(it) }
            )
        } catch (exception: Throwable) {
            viewModel.uploadError.postError(exception)
        }

        // This sits outside the try, so it runs whether the upload returned or threw.
        val paramsFilesInvalidate = listOf(this.documentType)

        val subCategories = paramsFilesInvalidate.map { type -> GaltalorPayload.getSubCategory(type) }
        viewModel.clearFilesUseCase.session.fileStore.pendingFiles.removeAll(
            SubCategoryMatcher(subCategories)
        )
    }
}
