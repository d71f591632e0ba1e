package app.documents

import app.common.LiveDataResults as ErrorReporter
import app.model.BehaviorItem
import app.model.DocumentType
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload

suspend fun sendPayloads(
    dataSource: VerificationViewModelBase,
    imagePayloads: ArrayList<GaltalorPayload>,
    callback: BehaviorItem
) {
    val payloads = dataSource.activityDependency.repository.payloadMapper.toPayloads(imagePayloads)
    val faceSource =
        listOf(DocumentType.LIVENESS_FRAME_SERIOUS, DocumentType.LIVENESS_FRAME_SMILE)
    // Holds the payload document types in payload order, followed by the two liveness frame types.
    val imageSource = payloads.map { DocumentTypes.toDocumentType(it.subCategory) } + faceSource

    try {
        app.documents.SendUploadRequestCoroutine(
            faceSource,
            payloads,
            callback,
            PayloadCallback(dataSource, imageSource, faceSource, 1)
        )
    } catch (e: Throwable) {
        ErrorReporter.report(dataSource.errorState, e)
        // Only the two liveness frame types are marked failed here, not the payload document
        // types.
        dataSource.failedDocuments.update(faceSource)
    }
}
