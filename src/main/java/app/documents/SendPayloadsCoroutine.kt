package app.documents

import app.common.LiveDataResults
import app.model.BehaviorItem
import app.model.DocumentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun sendPayloads(
    viewModel: VerificationViewModelBase,
    documentTypes: ArrayList<DocumentType>,
    behaviorItem: BehaviorItem?
) {
    val payloads = viewModel.activityDependency.repository.payloadMapper.toPayloads(documentTypes)
    val faceSource =
        listOf(DocumentType.LIVENESS_FRAME_SERIOUS, DocumentType.LIVENESS_FRAME_SMILE)
    // Holds the payload document types in payload order, followed by the two liveness frame types.
    val imageSource = payloads.map { DocumentTypes.toDocumentType(it.subCategory) } + faceSource

    try {
        sendUploadRequest(
            viewModel.repository,
            faceSource,
            payloads,
            behaviorItem,
            PayloadCallback(viewModel, imageSource, faceSource, 1)
        )
    } catch (e: Throwable) {
        LiveDataResults.report(viewModel.errorState, e)
        // Only the two liveness frame types are marked failed here, not the payload document
        // types.
        viewModel.failedDocuments.update(faceSource)
    }
}

/** Coroutine block of the multi-step send when no printed document was captured (digital documents and liveness). */
class SendPayloadsCoroutine(
    private val viewModel: VerificationViewModelBase,
    private val behavior: BehaviorItem?,
    private val types: ArrayList<DocumentType>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = sendPayloads(viewModel, types, behavior)
}

/** Coroutine block of the multi-step send when a printed document was captured: the captured files go out with the liveness frames. */
class SendPrintedDocumentsCoroutine(
    private val viewModel: VerificationViewModelBase,
    private val behavior: BehaviorItem?,
    private val types: ArrayList<DocumentType>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.selectFrameTypes(behavior, types)
}
