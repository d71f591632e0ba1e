/*
 * Drives the upload screen for a digital document and routes its outcome to a feedback activity.
 * onViewCreated sets up the toolbar, the document type label and a PDF preview whose tap opens
 * DigitalDocumentPreviewFragment, and binds the send button. It also observes the view model's
 * fileState: an upload shows the progress bar, and success or failure hides it and opens the
 * feedback screen. That screen gets its extras from the arguments and the item and is started
 * through the UploadNavigator captured in onAttach.
 */
package app.documents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.flow.CallType
import app.flow.DocumentFlow
import app.sharing.InputType
import app.integrity.ColorFilters
import app.integrity.ExceptionMapper
import app.integrity.FlowExtraReader
import app.integrity.ThemeResolver
import app.model.DocumentType
import app.network.SignalException

import co.galtalor.sdk.core.design_system.components.PdfCustomView
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity

class DigitalDocumentUploadFragment : BaseFragment<FragmentDigitalDocumentUploadBinding>(UploadFragmentBindingInflater.inflater) {

    /**
     * Assigned only in onAttach when the host implements UploadNavigator; otherwise
     * openFeedbackScreen fails with UninitializedPropertyAccessException.
     */
    lateinit var managerNavigationUploadDocuments: UploadNavigator

    private val titleLazy: TextView? by lazy { activity?.findViewById(R.id.toolbar_title) }
    private val toolbarLazy: Toolbar? by lazy { activity?.findViewById(R.id.toolbar) }
    private val subtitleLazy: TextView? by lazy { activity?.findViewById(R.id.toolbar_subtitle) }
    private val pdfContainerLazy: ConstraintLayout? by lazy { activity?.findViewById(R.id.upload_container) }
    private val progressBarLazy: ProgressBar? by lazy { activity?.findViewById(R.id.progress_bar) }
    // Built through LazyFragmentValue (8: the view model from its factory, 1: the item); the upload
    // click reads both holders.
    @JvmField val viewModelLazy = p5.h_2<FilesViewModel> { LazyFragmentValue(this, 8)() as FilesViewModel }
    @JvmField val itemLazy = p5.h_2<DigitalDocumentItem> { LazyFragmentValue(this, 1)() as DigitalDocumentItem }
    /**
     * Read once, on first use in openFeedbackScreen; a missing "flow" argument makes the cast
     * throw.
     */
    private val flowLazy: DocumentFlow by lazy { requireArguments().getSerializable("flow") as DocumentFlow }
    /**
     * The call type travels as an ordinal, and getInt returns 0 when the key is absent, so a
     * missing value selects the first CallType constant.
     */
    private val callTypeLazy: CallType by lazy { CallType.values()[requireArguments().getInt("call_type")] }

    override fun onViewCreated(view: View) {

        // Observers bound to viewLifecycleOwner are dropped when the view is destroyed, so they
        // never touch a stale binding.
        viewModelLazy.a().fileKey.observe( viewLifecycleOwner, ViewStateObserver(this) )

        // States other than the three below, including null, change nothing.
        val onFileStateChange: (DocumentFileState?) -> Unit = { state ->

            when (state) {

                is DocumentFileState.UploadFile -> {
                    progressBarLazy?.isVisible = true
                }

                is DocumentFileState.FileFailure -> {
                    progressBarLazy?.isVisible = false

                    // The throwable is turned into a specific FeedbackType before the feedback
                    // screen opens.
                    openFeedbackScreen(mapFeedbackFailure(state.t))
                }

                is DocumentFileState.FileUploadedSuccess -> {

                    progressBarLazy?.isVisible = false

                    // Only success forwards the file key, payload and token; failures leave those
                    // extras null.
                    openFeedbackScreen(
                        FeedbackType.FEEDBACK_SUCCESS,
                        state.fileKey,
                        state.payload,
                        state.token
                    )
                }

                else -> {}
            }
            Unit
        }
        viewModelLazy.a().fileState.observe( viewLifecycleOwner, onFileStateChange )

        toolbarLazy?.isVisible = true

        titleLazy?.also {
            it.text = getString(R.string.digital_document_upload_lbl_title)
        }

        subtitleLazy?.also {
            it.isVisible = false
        }

        ( activity as DigitalDocumentUploadActivity ).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This same item is later handed to the preview fragment under its own key.
        val args = FlowExtraReader.read(requireArguments(), "digital_document_verification", DigitalDocumentItem::class.java ) as DigitalDocumentItem

        // Only CNH and CRLV set a label; any other type or null keeps the layout's default text.
        when( args.documentType ) {
            DocumentType.CNH -> binding.txtDocumentType.text = getString(R.string.digital_document_upload_lbl_doc_type, "CNH")
            DocumentType.CRLV -> binding.txtDocumentType.text = getString(R.string.digital_document_upload_lbl_doc_type, "CRLV")
            else -> {}
        }

        activity?.let { host ->

            val uri = args.uri
            val fileName = args.fileName
            val pdfView = binding.pdfView

            val pdfBinding = SimplePdfVisualizerBinding.inflate(LayoutInflater.from(pdfView.context), pdfView, true)
            // Storing the binding on pdfView lets the lines below reach the preview, name and
            // click views through it.
            pdfView.simplePdfVisualizerBinding = pdfBinding
            // A file that does not render as a PDF keeps an empty preview; the upload's validation rejects it.
            pdfBinding.pdfPreview.setImageBitmap(runCatching { PdfCustomView.renderPdfPage(uri, host) }.getOrNull())
            // The image is disabled so taps are handled by the separate pdf_click view.
            pdfView.simplePdfVisualizerBinding.pdfPreview.isEnabled = false

            if (fileName != null) {
                // The same shortening as in the preview screen: a 20-character name loses 3
                // characters, gains "..." at index 6 and is cut to 15.
                if (fileName.length > 19) {
                    // Long names keep their start and end with "..." in between
                    pdfView.simplePdfVisualizerBinding.pdfName.text = host.getString(
                        R.string.upload_document_file_limit,
                        StringBuffer(fileName).delete(6, 9).insert(6, "...").substring(0, 15)
                    )
                } else {
                    pdfView.simplePdfVisualizerBinding.pdfName.text = fileName
                }
            }

            ThemeManager.applyTheme(
                ThemeResolver.isDarkMode( pdfView.context )
            )
            pdfView.simplePdfVisualizerBinding.pdfClick.setTextColor( ThemeManager.current().textColor )
        }

        // pdf_click lives in the binding inflated into pdfView, so it is found through this
        // fragment's view. Replacing fragment_container and adding to the back stack lets Back
        // return here.
        this.view?.findViewById<TextView>(R.id.pdf_click)?.setOnClickListener {
            val preview = DigitalDocumentPreviewFragment().apply {
                arguments = Bundle().apply { putParcelable("digital_document_preview", args) }
            }
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, preview)
                .addToBackStack(null)
                .commit()
        }

        activity?.findViewById<Button>(R.id.send_btn)?.run {

            // The listener receives this fragment so the send action can reach its holders.
            setOnClickListener(ClickActionListener(1, this@DigitalDocumentUploadFragment))
        }

        // Applied before current() is read so the title, subtitle, icon and progress tint all use
        // the detected mode's text color.
        ThemeManager.applyTheme(
            ThemeResolver.isDarkMode( requireContext() )
        )
        subtitleLazy?.setTextColor( ThemeManager.current().textColor )
        titleLazy?.setTextColor( ThemeManager.current().textColor )
        binding.imgDocumentIcon.background.colorFilter = ColorFilters.create(ThemeManager.current().textColor)
        progressBarLazy?.indeterminateDrawable?.colorFilter =
            ColorFilters.create(ThemeManager.current().textColor)
    }

    /**
     * Compares the code from ExceptionMapper with the resource text of each FeedbackType's
     * messageRes, so matching depends on the loaded string resources. The first match wins. The
     * CNH code serves both document kinds. For example, with a CRLV item that code yields
     * FEEDBACK_FAIL_DOCUMENT_CRLV. Unmatched codes fall back to the throwable's class:
     * SignalException gives the signal feedback and anything else the generic one.
     */
    private fun mapFeedbackFailure(e: Throwable): FeedbackType {

        return when( ExceptionMapper.map(e).code ) {

            getString(FeedbackType.FEEDBACK_FAIL_SIZE.messageRes) -> FeedbackType.FEEDBACK_FAIL_SIZE
            getString(FeedbackType.FEEDBACK_FAIL_TYPE.messageRes) -> FeedbackType.FEEDBACK_FAIL_TYPE

            getString(FeedbackType.FEEDBACK_FAIL_DOCUMENT_CNH.messageRes) -> when( itemLazy.a().documentType ) {
                DocumentType.CNH -> FeedbackType.FEEDBACK_FAIL_DOCUMENT_CNH
                else -> FeedbackType.FEEDBACK_FAIL_DOCUMENT_CRLV
            }

            else -> when ( e ) {
                is SignalException -> FeedbackType.FEEDBACK_FAIL_SIGNAL
                else -> FeedbackType.FEEDBACK_FAIL_GENERIC
            }
        }
    }

    /**
     * Hides the upload container and starts DigitalDocumentFeedbackActivity through the navigator.
     * Enums are sent as ordinals, so the receiver must decode them with the same constant order.
     */
    private fun openFeedbackScreen(feedback: FeedbackType, fileKey: String? = null, payload: GaltalorPayload? = null, token: String? = null) {

        pdfContainerLazy?.isVisible = false

        val context = requireContext()
        val flow = flowLazy
        val callType = callTypeLazy
        val documentType = itemLazy.a().documentType

        val intent = Intent( context, DigitalDocumentFeedbackActivity::class.java )
        intent.putExtra("flow", flow)
        // document_type and input_type are put only when the item has a type; input_type is then
        // always PRINTED.
        if (documentType != null) {
            intent.putExtra("document_type", documentType.ordinal)
            intent.putExtra("input_type", InputType.PRINTED.ordinal)
        }
        intent.putExtra("file_key", fileKey)
        intent.putExtra("galtalor_payload", payload)
        intent.putExtra("call_type", callType.ordinal)
        // The cast requires FeedbackType to be Parcelable, or it throws ClassCastException.
        intent.putExtra("digital_document_feedback", feedback as Parcelable)
        intent.putExtra("galtalor_token", token)

        managerNavigationUploadDocuments.navigateTo(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an UploadNavigator leaves the lateinit field unset.
        if (context is UploadNavigator) {
            managerNavigationUploadDocuments = context
        }
    }
}
