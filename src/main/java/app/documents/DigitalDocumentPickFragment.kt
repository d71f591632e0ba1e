/*
 * Shows the pick screen for a digital document and then hands the chosen item to the upload
 * screen. B reads the document type from the arguments and sets the toolbar and instruction texts
 * for CRLV or CNH. It then connects the take-picture button to an activity result launcher and
 * tints the outlines with the current theme color. navigateToUpload copies the flow, call type and
 * behavior item from this fragment's arguments into a new bundle, adds the chosen item, and passes
 * a DigitalDocumentUploadFragment to the UploadNavigator. That navigator is stored in q, so
 * navigation only works once q has run with a context that implements UploadNavigator.
 */
package app.documents

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.callbacks.ResultCallbacks
import app.flow.CallType
import app.flow.DocumentFlow
import app.integrity.ColorFilters
import app.integrity.FlowExtraReader
import app.integrity.ThemeResolver
import app.model.BehaviorItem
import app.model.DocumentType

class DigitalDocumentPickFragment : BaseFragment<UploadBindingImpl>(LayoutIds.DOCUMENT_UPLOAD) {

    /**
     * Assigned only in q, and only when the context implements UploadNavigator; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var managerNavigationUploadDocuments: UploadNavigator
    /**
     * Stays null until B decodes it from the arguments.
     */
    var type: DocumentType? = null
    var flowTag: String? = null
    var maxCount: Int? = null
    var photoUri: Uri? = null
    /**
     * The activity lookup runs once, on first access, and the result is cached; if there is no
     * activity at that moment, null is cached for good.
     */
    val titleView by lazy {
        activity?.findViewById<TextView>(R.id.toolbarTitle)
    }

    override fun B(view: View) {
        // The type arrives as an ordinal and is mapped back through DocumentType.values(), so
        // sender and receiver must use the same enum order; 20 is used only when the key is
        // absent.
        type = requireArguments().getInt("digital_document_upload", 20)
            .run { DocumentType.values()[this] }
        with(viewBinding as UploadBindingImpl) {
            // Only CRLV and CNH change the texts; every other type keeps whatever the layout
            // already shows.
            when (type) {
                DocumentType.CRLV -> {
                    // The same formatted string goes to the visible text and the content
                    // description, so screen readers announce exactly the title that is shown.
                    toolbar.setText(getString(R.string.dynamic_physical_document_side_cnh, "CRLV"))
                    toolbar.contentDescription = getString(
                        R.string.dynamic_physical_document_side_cnh,
                        "CRLV"
                    )
                    documentDescription.text =
                        getString(R.string.instruction_digital_upload, "CRLV")
                }
                DocumentType.CNH -> {
                    toolbar.setText(getString(R.string.dynamic_physical_document_side_cnh, "CNH"))
                    toolbar.contentDescription = getString(
                        R.string.dynamic_physical_document_side_cnh,
                        "CNH"
                    )
                    documentDescription.text =
                        getString(R.string.instruction_digital_upload, "CNH")
                }
                else -> {}
            }
        }
        val takePictureButton = activity?.findViewById<Button>(R.id.takePictureBtn)
        // The launcher is registered here, inside B, so B must run before the fragment is started,
        // because androidx rejects later registrations.
        val launcher = registerForActivityResult(androidx.fragment.app.T_2(1), ResultCallbacks(18, this))
        takePictureButton?.setOnClickListener(LauncherClickListener(4, launcher))
        // The theme is set before the tinting below, so getTheme returns the color for the current
        // dark-mode state.
        ThemeManager.setTheme(ThemeResolver.isDarkMode(G()))
        with(viewBinding as UploadBindingImpl) {
            frontOutline.setColorFilter(ThemeManager.getTheme().color)
            viewfinder.setColorFilter(ThemeManager.getTheme().color)
            documentDescription.background.setColorFilter(ColorFilters.create(ThemeManager.getTheme().color))
        }
    }

    fun navigateToUpload(documentItem: DigitalDocumentItem) {
        // The cast throws ClassCastException if the stored flow is not a DocumentFlow; the
        // behavior item, by contrast, may be null.
        val flow = FlowExtraReader.readFlow(requireArguments()) as DocumentFlow
        val behaviorItem = FlowExtraReader.read(
            requireArguments(),
            "behavior_item",
            BehaviorItem::class.java
        ) as BehaviorItem?
        val callType = requireArguments().getInt("call_type", CallType.INDIVIDUAL.ordinal)
            .run { CallType.values()[this] }
        val navigator = managerNavigationUploadDocuments
        val bundle = Bundle()
        // These keys match the ones LazyFragmentValue reads on the upload side
        // ("digital_document_verification", "behavior_item", "call_type").
        bundle.putParcelable("digital_document_verification", documentItem)
        bundle.putSerializable("flow", flow)
        // Passed on as an ordinal again, which LazyFragmentValue index 0 turns back into a
        // CallType.
        bundle.putInt("call_type", callType.ordinal)
        bundle.putParcelable("behavior_item", behaviorItem)
        val uploadFragment = DigitalDocumentUploadFragment()
        uploadFragment.arguments = bundle
        navigator.navigateTo(uploadFragment, "upload-verification-fragment")
    }

    override fun q(context: androidx.fragment.app.G_2) {
        super.q(context)
        // Any other context leaves the navigator unassigned.
        if (context is UploadNavigator) managerNavigationUploadDocuments = context
    }

    override fun x() {
        super.x()
        // Uses the cached titleView, so nothing is set if the activity was missing when it was
        // first read.
        titleView?.text = h(R.string.title_upload)
    }
}
