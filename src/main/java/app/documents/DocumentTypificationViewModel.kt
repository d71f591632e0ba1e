/*
 * The calls share private fields. loadDocumentType sets documentType, picture, uploadUrl and
 * fileKey, and uploadDocument and the uri form of typifyDocument then read them, so loading must
 * finish first. The bitmap is loaded on Dispatchers.IO and its quality is checked on
 * Dispatchers.Default. Results reach the screen through LiveData, except quality notes, which go
 * through the warnings flow.
 */
package app.documents

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.capture.BitmapInput
import app.common.setSuccess
import app.model.DocumentType
import app.sharing.InputType
import co.galtalor.corelib.GaltaLorNativeCV
import co.galtalor.corelib.IqResult
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import co.galtalor.sdk.documents.typification.data.api.models.TypifyDocumentBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A note shown on the preview: title and message string resources. */
data class PreviewWarning(val title: Int, val message: Int)

/**
 * View model of the document preview. loadDocumentType shows the saved picture with the notes of
 * its quality check and announces the upload (key saved: saveKeyResult); uploadDocument sends the
 * bytes (urlResult); typifyDocument has the server check the document type (typifyResult), or
 * ends at once when typification is off (uploadResult). Failures become errorEvent notes; a
 * picture that cannot be read is dropped (deleteResult).
 */
open class DocumentTypificationViewModel(
    @JvmField val uploadUseCase: DocumentFileUploader,
    @JvmField val typifyUseCase: ResultHolder,
    @JvmField val bitmapUseCase: SessionHolder,
    @JvmField val deleteUseCase: DocTypeManager,
    @JvmField val fileKeyUseCase: EventTracker,
) : ViewModel() {
    /**
     * Set only when typification is switched off. A server answer goes to typifyResult instead.
     */
    @JvmField val uploadResult = MutableLiveData<Any?>()
    val bitmapResult = MutableLiveData<Bitmap>()
    val deleteResult = MutableLiveData<Unit>()
    val saveKeyResult = MutableLiveData<String>()
    val urlResult = MutableLiveData<String>()
    val typifyResult = MutableLiveData<DocumentTypeResult>()
    val errorEvent = MutableLiveData<PreviewWarning>()
    /** The state of typifyCapture (a whole upload and typification in one call). */
    @JvmField val _typifyResultMutable = MutableLiveData<Any?>()
    /**
     * UNLIMITED means send never suspends, however many notes a check yields or whether anyone
     * collects yet. receiveAsFlow delivers each note once, to a single collector.
     */
    private val warningEvents = Channel<PreviewWarning>(Channel.UNLIMITED)
    val warnings = warningEvents.receiveAsFlow()

    /**
     * The private typify reads this field. Calling the uri form of typifyDocument before
     * loadDocumentType throws UninitializedPropertyAccessException.
     */
    private lateinit var documentType: DocumentType
    private var picture: Bitmap? = null
    private var uploadUrl: String? = null
    private var fileKey: String? = null

    suspend fun loadDocumentType(document: DocumentType) {
        documentType = document
        // If loading fails, the type goes to deleteUseCase.updateDocTypes, deleteResult fires, and
        // no quality check or upload announcement follows.
        val bitmap = try {
            withContext(Dispatchers.IO) { bitmapUseCase.session.documentStorage.loadDocumentBitmap(document) }
        } catch (e: Exception) {
            deleteUseCase.updateDocTypes(listOf(document))
            deleteResult.value = Unit
            return
        }
        picture = bitmap
        bitmapResult.value = bitmap
        // Notes are sent in the order qualityWarnings builds them, before the upload is announced.
        qualityWarnings(withContext(Dispatchers.Default) { check(bitmap) }).forEach { warningEvents.send(it) }
        try {
            val upload = uploadUseCase.requestUpload(document)
            uploadUrl = upload.url
            // A missing key makes fileKey!! throw into the catch below, which shows ERROR. A null
            // url is still stored, so a later uploadDocument fails on uploadUrl!! and also shows
            // ERROR.
            saveDocument(document, upload.fileKey!!)
        } catch (e: Exception) {
            errorEvent.value = ERROR
        }
    }

    /** Keeps the upload key as the payload of the printed document. */
    suspend fun saveDocument(type: DocumentType, fileKey: String) {
        this.fileKey = fileKey
        fileKeyUseCase.addDocumentPayload(type, InputType.PRINTED, fileKey)
        saveKeyResult.value = fileKey
    }

    fun uploadDocument() {
        viewModelScope.launch {
            try {
                // picture!! and uploadUrl!! throw if loadDocumentType never got this far, and the
                // catch turns that into ERROR.
                val bytes = withContext(Dispatchers.Default) { CaptureHandlerImpl().execute(picture!!) }
                uploadUseCase.upload(uploadUrl!!, bytes)
                urlResult.value = fileKey
            } catch (e: Exception) {
                errorEvent.value = ERROR
            }
        }
    }

    fun typifyDocument(uri: String) {
        viewModelScope.launch {
            // When the remote switch is off, the server is never called.
            if (!RemoteConfigState.isDocumentTypificationEnabled) {
                uploadResult.value = DocumentTypeResult.TYPE_NOT_VERIFIED
                return@launch
            }
            try {
                val result = typify(uri)
                typifyResult.value = result
                // TYPE_NOT_VERIFIED is not valid either, so that answer also shows WRONG_TYPE.
                if (!result.isValid) errorEvent.value = WRONG_TYPE
            } catch (e: Exception) {
                errorEvent.value = ERROR
            }
        }
    }

    /**
     * Takes documentType from the capture, so this form does not depend on loadDocumentType.
     * Exceptions from typify reach the caller.
     */
    suspend fun typifyDocument(capture: BitmapInput, fileKey: String) {
        documentType = capture.documentType
        _typifyResultMutable.setSuccess(typify(fileKey))
    }

    /**
     * Both the subcategory and the tag come from the current documentType.
     */
    private suspend fun typify(uri: String) = typifyUseCase.session.typifyDocument(
        TypifyDocumentBody(uri, GaltalorPayload.getSubCategory(documentType).value, GaltalorPayload.getTag(documentType).value))

    /**
     * answer is read as soon as getImageQuality returns. If the callback has not run by then,
     * answer!! throws.
     */
    private fun check(bitmap: Bitmap): IqResult {
        var answer: IqResult? = null
        GaltaLorNativeCV.getImageQuality(bitmap) { answer = it }
        return answer!!
    }

    companion object {
        @JvmField val ERROR = PreviewWarning(2131821007, 2131821003)
        @JvmField val WRONG_TYPE = PreviewWarning(2131821008, 2131821004)

        /** One note per failed check: blur, darkness, glare, and a cut-off or too small document. */
        @JvmStatic
        fun qualityWarnings(result: IqResult): List<PreviewWarning> {
            val notes = ArrayList<PreviewWarning>()
            if (result.flag_image_sharpness_fails) notes.add(PreviewWarning(2131821030, 2131821025))
            if (result.flag_image_lightness_fails) notes.add(PreviewWarning(2131821031, 2131821026))
            if (result.flag_image_reflections_fails) notes.add(PreviewWarning(2131821032, 2131821027))
            // For example, a found document 300 wide and 500 tall, with a minimum side of 400: the
            // smaller side is 300, below 400, so it gets the too-small note. If no document was
            // found, it always gets the cut-off note.
            if (result.flag_image_geometry_fails) {
                val small = result.doc_found &&
                    minOf(result.doc_right - result.doc_left, result.doc_bottom - result.doc_top) < GaltaLorNativeCV.getConfigs().geom_image_min_side
                notes.add(if (small) PreviewWarning(2131821034, 2131821029) else PreviewWarning(2131821033, 2131821028))
            }
            return notes
        }
    }
}
