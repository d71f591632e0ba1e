/*
 * Shows a read-only preview of a chosen digital document inside the upload activity. onViewCreated
 * reads the DigitalDocumentItem that the upload screen put under "digital_document_preview" and
 * shows its file name, shortened when long, in the toolbar subtitle. It renders the document at
 * the item's uri into a photo view. The toolbar action is made visible and closes the whole
 * activity.
 */
package app.documents

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import co.galtalor.sdk.core.design_system.components.PdfCustomView
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity

import androidx.core.content.ContextCompat

import app.integrity.FlowExtraReader
import app.integrity.ThemeResolver

class DigitalDocumentPreviewFragment : BaseFragment<PreviewBinding>(PreviewBindingInflater.INSTANCE) {

    private val subtitleLazy: TextView? by lazy { activity?.findViewById(R.id.toolbar_subtitle) }
    private val actionButtonLazy: TextView? by lazy { activity?.findViewById(R.id.toolbar_action) }

    override fun onViewCreated(view: View) {

        ( activity as DigitalDocumentUploadActivity ).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // The key must match the one the upload screen uses when it builds this fragment's
        // arguments.
        val args = FlowExtraReader.read(requireArguments(), "digital_document_preview", DigitalDocumentItem::class.java ) as DigitalDocumentItem
        args.fileName?.also {
            // The upload screen hid the subtitle; the preview shows the name in it.
            subtitleLazy?.isVisible = true
            if ( it.length > 19 ) {
                // Long names keep their start and end with "..." in between
                val stringBuffer = StringBuffer(it)
                // Example: the 25-character name "abcdefghijklmnopqrstuvwxy" loses indices 6 to 8
                // ("ghi") and gets "..." at index 6. The substring at the next step cuts it to
                // "abcdef...jklmno" before it is formatted into upload_document_file_limit.
                stringBuffer.delete( 6, 9)
                stringBuffer.insert(6, "...")
                subtitleLazy?.also { v ->
                    v.text = activity?.getString(R.string.upload_document_file_limit, stringBuffer.substring(0, 15))
                }
            }else subtitleLazy?.text = it
        }

        subtitleLazy?.setTextColor( ContextCompat.getColor( requireContext(), R.color.black ) )
        actionButtonLazy?.run {
            isVisible = true
            setOnClickListener {
                // The action ends the host activity instead of popping this fragment, so both
                // screens close together.
                activity?.finish()
            }
        }

        activity?.let { host ->
            val uri = args.uri
            val pdfView = binding.pdfView
            // Passing true attaches the inflated layout as a child of pdfView, so no further
            // addView is needed.
            val imageBinding = ImagePdfVisualizerBinding.inflate(LayoutInflater.from(pdfView.context), pdfView, true)
            imageBinding.photoView.setImageBitmap(PdfCustomView.renderPdfPage(uri, host))
        }

        // The theme is applied first so that ThemeManager.current() gives the text color for the
        // detected dark or light mode.
        ThemeManager.applyTheme(
            ThemeResolver.isDarkMode( requireContext() )
        )
        actionButtonLazy?.setTextColor( ThemeManager.current().textColor )
    }
}
