package documents

import app.documents.DocTypeManager
import app.documents.DocumentFileUploader
import app.documents.DocumentTypificationViewModel
import app.documents.EventTracker
import app.documents.ResultHolder
import app.documents.SessionHolder

/** The typification view model under the name the preview screen asks ComponentViewModelFactory for. */
class DocumentPreviewViewModel(
    uploadUseCase: DocumentFileUploader,
    typifyUseCase: ResultHolder,
    bitmapUseCase: SessionHolder,
    deleteUseCase: DocTypeManager,
    fileKeyUseCase: EventTracker,
) : DocumentTypificationViewModel(uploadUseCase, typifyUseCase, bitmapUseCase, deleteUseCase, fileKeyUseCase)
