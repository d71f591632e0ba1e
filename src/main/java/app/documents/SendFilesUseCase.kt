package app.documents

import app.model.BehaviorItem
import app.model.DocumentType
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload

// The send screen's use cases under the names its view model factory and provider use.
typealias SendDataUseCase = SendFilesUseCase
typealias SendDataDependency = SendFilesUseCase
typealias SendDataStatusUseCase = DocTypeManager

// Sends the session's captured files of the given types in one verification upload; the callback
// gets the server's answer or the error.
open class SendFilesUseCase(private val session: GaltalorSession) {
    fun execute(behaviorItem: BehaviorItem?, callback: UploadCallback, types: List<DocumentType>) {
        try {
            sendUploadRequest(session, types, emptyList(), behaviorItem, object : ProgressCallback {
                override fun onProgress(fraction: Float) = Unit

                override fun onSuccess(response: String) = callback.onSuccess(response)

                override fun onError(error: Throwable) = callback.onError(error)
            })
        } catch (error: Exception) {
            callback.onError(error)
        }
    }

    fun upload(behaviorItem: BehaviorItem?, callback: UploadCallback, types: List<DocumentType>) =
        execute(behaviorItem, callback, types)

    /** Sends the given payloads with the files of one document type; the callback gets the answer or the error. */
    fun upload(investigationId: String?, filesPayloadList: List<GaltalorPayload>, type: DocumentType, callback: (Any?) -> Unit) =
        sendUploadRequest(session, listOf(type), filesPayloadList, null, object : ProgressCallback {
            override fun onProgress(fraction: Float) = Unit

            override fun onSuccess(response: String) = callback(response)

            override fun onError(error: Throwable) = callback(error)
        })
}
