/*
 * Uploads a PDF for one document type and reports the outcome through the view model's
 * documentData LiveData. UploadSettings.useUploadUrls picks the path. One path fetches an upload
 * URL and file key first. The other uploads file data and reads the URL and key from the response.
 * Both paths then send the file to that URL with ResponseValidationCall, validate the key against
 * the type's slug, store the payload through saveFileKeyUseCase and post success. The network
 * steps run one after another on Dispatchers.IO. Any throwable from any step stops the sequence
 * and is posted as an error instead.
 */
package app.documents

import app.model.DocumentType
import app.common.postError
import app.common.postSuccess
import app.sharing.InputType
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.core.send_files.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.documents.typification.domain.entities.GaltalorValidateDocumentData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing the suspend function type lets an instance be handed directly to a coroutine launch
 * as its block.
 */
internal class DocumentSubmitCoroutine(private val documentType: DocumentType, private val viewModel: FilesViewModel, private val uploadOptions: UploadOptions, private val imageName: String) : suspend (CoroutineScope) -> Unit {
    // The launch form of the upload click: a block with a (null) continuation.
    constructor(documentType: DocumentType, viewModel: FilesViewModel, uploadOptions: UploadOptions, imageName: String, continuation: Continuation<*>?) :
        this(documentType, viewModel, uploadOptions, imageName)

    /**
     * The scope is not used; the work runs in whatever coroutine calls this.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Both lateinit fields are assigned during a run before they are read. Reading one earlier
     * throws UninitializedPropertyAccessException, and a second run on the same instance
     * overwrites them.
     */
    private lateinit var fileName: String
    private lateinit var fileKey : String

    suspend operator fun invoke() {
        // The LiveData is taken before the try so the catch block can post errors to the same
        // target.
        val documentMutableLiveData = viewModel.documentData
        try {
            // If the repository is not a GaltalorSession, this cast throws and the failure is
            // posted as an error.
            val galtalorSession = viewModel.filesRepository as GaltalorSession;
            if (UploadSettings.useUploadUrls) {
                // Asks for an upload URL first, uploads to it, then validates the returned file key
                this.fileName =
                    DocumentTypes.getDocumentTypeSlug(documentType)
                val uploadUrls = withContext(
                    Dispatchers.IO
                ) {
                    UploadUrlsCall(galtalorSession, 1, "application/pdf").invoke()
                }
                // first() throws NoSuchElementException when no URLs come back, and that ends up
                // in the catch block. Only the first entry's url and fileKey are used.
                val url = uploadUrls.urls.first().url
                this.fileKey = uploadUrls.urls.first().fileKey
                // ResponseValidationCall throws ImageUploadException on a status of 400 or more,
                // so validation and payload saving are skipped after a failed upload.
                withContext(
                    Dispatchers.IO
                ) {
                    ResponseValidationCall(
                        galtalorSession,
                        url,
                        uploadOptions
                    ).invoke()
                }
                val validateData = GaltalorValidateDocumentData(
                    fileKey,
                    fileName
                )
                withContext(
                    Dispatchers.IO
                ) {
                    SessionUploadCall(
                        galtalorSession,
                        validateData,
                        2
                    ).invoke()
                }

                // The payload is saved before success is posted, so observers reacting to the
                // success run after the save call has returned.
                this.viewModel.saveFileKeyUseCase.addDocumentPayload(
                    this.documentType,
                    InputType.DIGITAL,
                    this.fileKey
                )
                documentMutableLiveData.postSuccess(
                    DocumentResult(
                        GaltalorPayload.getDocumentPayload(
                            this.documentType,
                            InputType.DIGITAL,
                            this.fileKey
                        ),
                        this.fileKey
                    )
                )
            } else {
                this.fileName = DocumentTypes.getDocumentTypeSlug(documentType);
                // The imageName passed to the constructor is the file sent. The slug from
                // DocumentTypes becomes the stored fileName.
                val uploadData = GaltalorFileUploadData(this.imageName, "application/pdf", this.fileName)
                // The result is cast to GaltalorFileUploadResponse, so a different return type
                // from the session call throws and is posted as an error.
                val fileUploadResponse = withContext(
                    Dispatchers.IO
                ) {
                    SessionUploadCall(
                        galtalorSession,
                        uploadData,
                        1
                    ).invoke()
                } as GaltalorFileUploadResponse
                // When the response carries no url, sending the file is skipped entirely and the
                // flow goes straight on to the fileKey check.
                fileUploadResponse.url?.let { url ->
                    withContext(
                        Dispatchers.IO
                    ) {
                        ResponseValidationCall(
                            galtalorSession,
                            url,
                            uploadOptions
                        ).invoke()
                    }
                }
                // A null fileKey throws, so the catch below posts it as an error.
                this.fileKey = fileUploadResponse.fileKey ?: throw IllegalStateException("Upload response has no fileKey")
                val validateData = GaltalorValidateDocumentData(
                    fileKey,
                    fileName
                )
                withContext(
                    Dispatchers.IO
                ) {
                    SessionUploadCall(
                        galtalorSession,
                        validateData,
                        2
                    ).invoke()
                }

                this.viewModel.saveFileKeyUseCase.addDocumentPayload(
                    this.documentType,
                    InputType.DIGITAL,
                    this.fileKey
                )
                documentMutableLiveData.postSuccess(
                    DocumentResult(
                        GaltalorPayload.getDocumentPayload(
                            this.documentType,
                            InputType.DIGITAL,
                            this.fileKey
                        ),
                        this.fileKey
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Because Throwable is caught, coroutine cancellation is also posted as an error
            // rather than propagated.
            documentMutableLiveData.postError(throwable)
        }
    }
}
