/*
 * Shows a captured document image with retake and continue buttons and a list of warnings, and
 * reports the flow's outcome to the calling activity through a result code. The view model is
 * built lazily from one session that backs the uploader, result, session, document type and event
 * helpers. Its LiveData results form chains: a saved key starts an upload, a URL starts
 * typification, and a finished upload or a valid typification ends the flow. Warnings come both
 * from a flow and from error events, and each one adds a row and changes the continue button.
 */
package co.galtalor.sdk.documents.physical.presentation.preview.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.galtalor.sdk.R
import co.galtalor.sdk.metrics.events.GaltalorEventsManager
import documents.DocumentBaseActivity
import documents.DocumentLayouts
import documents.DocumentPreviewBinding
import documents.DocumentPreviewViewModel
import documents.IntegrityOptions
import app.documents.WarningItem
import app.documents.ComponentViewModelFactory
import app.documents.DocTypeManager
import app.documents.DocumentFileUploader
import app.documents.EventTracker
import app.documents.ResultHolder
import app.documents.SessionHolder
import app.integrity.SessionProvider
import app.documents.WarningsAdapter
import documents.currentTimestamp
import documents.getDocumentTypeFromIntent
import integrity.IntegrityChecker
import kotlinx.coroutines.launch
import app.model.DocumentType
import kotlinx.coroutines.Dispatchers

class DocumentPreviewActivity : DocumentBaseActivity<DocumentPreviewBinding>(DocumentLayouts.PREVIEW) {
    /**
     * Built on the first read of value and reused after that; ViewModelProvider keeps the same
     * view model for this activity across configuration changes.
     */
    private val viewModelLazy =
        lazy {
            val session = SessionProvider.create(this, Dispatchers.IO)
            val factory = ComponentViewModelFactory(this, DocumentFileUploader(session), ResultHolder(session), SessionHolder(session), DocTypeManager(session), EventTracker(session))
            ViewModelProvider(this, factory)[DocumentPreviewViewModel::class.java]
        }

    companion object {
        /**
         * Returned only by completeFlow; it differs from RESULT_CANCELED (0) and RESULT_OK (-1),
         * so the caller can tell a completed flow from a cancel.
         */
        private const val RESULT_COMPLETED = 10

        @JvmField
        val resultCanceled = Activity.RESULT_CANCELED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()

        setSupportActionBar(findViewById<Toolbar>(R.id.idw_toolbar))
        // The up arrow goes to onSupportNavigateUp, so it acts the same as the retake button.
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding().retakeButton.setOnClickListener { onSupportNavigateUp() }
        binding().continueButton.setOnClickListener { completeFlow() }

        // The adapter starts empty, and showWarning casts warningsList.adapter back to
        // WarningsAdapter to append rows.
        val adapter = WarningsAdapter(arrayListOf<WarningItem>())
        val linearLayoutManager = LinearLayoutManager(this@DocumentPreviewActivity, LinearLayoutManager.VERTICAL, false)

        binding().warningsList.layoutManager = linearLayoutManager
        binding().warningsList.adapter = adapter

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModelLazy.value.warnings.collect { warning ->
                showWarning(warning.title, warning.message)
            }
        }

        val document = getDocumentTypeFromIntent(intent)
        val viewModel = viewModelLazy.value
        // Runs in the view model's scope, so loading is not cancelled if the activity is
        // recreated.
        viewModel.viewModelScope.launch {
            viewModel.loadDocumentType(document)
        }

        // When the check fails, the activity finishes without setting a result code.
        IntegrityChecker.checkIntegrity(this, { finish() }, IntegrityOptions)
        viewModelLazy.value.run {
            // completeFlow is reached from here, from the continue button and from a valid
            // typification.
            uploadResult.observe(this@DocumentPreviewActivity) { completeFlow() }

            bitmapResult.observe(this@DocumentPreviewActivity) { bitmap ->
                binding().documentImage.setImageBitmap(bitmap)
            }

            deleteResult.observe(this@DocumentPreviewActivity) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            urlResult.observe(this@DocumentPreviewActivity) { url -> typifyDocument(url) }

            errorEvent.observe(this@DocumentPreviewActivity) { warning ->
                showWarning(warning.title, warning.message)
            }

            // A saved key starts the upload, and uploadResult then completes the flow.
            saveKeyResult.observe(this@DocumentPreviewActivity) { uploadDocument() }

            // An invalid result does nothing, so the user stays on this screen.
            typifyResult.observe(this@DocumentPreviewActivity) { result ->
                if (result.isValid) completeFlow()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        GaltalorEventsManager.trackAction("RetakeDocument")
        // Retake, up and delete all return RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }

    internal fun showWarning(
        @StringRes title: Int,
        @StringRes message: Int,
    ) {
        val titleText = getString(title)
        val messageText = getString(message)

        val item = WarningItem(titleText, messageText)
        with(binding().warningsList.adapter as WarningsAdapter) {
            warnings.add(item)
            // The new row is the last one, at index size minus one.
            notifyItemInserted(warnings.size - 1)
        }

        with(binding()) {
            continueButton.text = getString(R.string.step_complete_action)

            // The label changes at once, but the button is enabled only after a 1000 ms delay
            // posted on the root view.
            rootView.postDelayed({ continueButton.isEnabled = true }, 1000)
        }
    }

    internal fun completeFlow() {
        // Defaults to false when the extra is missing.
        val fallbackEnabled = intent.getBooleanExtra("documentFallbackEnabled", false)
        // The extra is used as an index into DocumentType.values(), with 20 used when it is
        // absent.
        val documentType = intent?.let { DocumentType.values()[it.getIntExtra("document_type", 20)] }
        val params = mutableMapOf<String, Any?>("fallbackEnabled" to fallbackEnabled)

        // Completed-flow event data; extra params are added only when not null
        val time = currentTimestamp()
        // LinkedHashMap keeps insertion order until trackFlow gets a HashMap copy.
        val eventData: MutableMap<String, Any?> = LinkedHashMap()
        eventData["flowStatus"] = "Completed"
        eventData["flowName"] = "Document"
        eventData["flowDocument"] = documentType.toString()
        eventData["sessionId"] = GaltalorEventsManager.sessionId
        eventData["time"] = time
        // Null values are skipped; fallbackEnabled is never null, so it is always sent, for
        // example fallbackEnabled=false.
        for (key in params.keys) {
            val value = params[key]
            if (value != null) {
                eventData[key] = value
            }
        }
        GaltalorEventsManager.trackFlow("Completed", "Document", HashMap(eventData))

        setResult(RESULT_COMPLETED)
        finish()
    }
}
