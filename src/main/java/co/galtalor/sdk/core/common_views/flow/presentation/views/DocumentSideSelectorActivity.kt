/*
 * Shows the front and back options for one document and launches the capture screen for whichever
 * side the view model state says comes next. onCreate must run first: it reads the DocumentStep
 * from the DOC extra, requires an auth key, and builds the view model from that step and a session
 * holder. It also picks the illustrations and applies theme colours. The state observer enables,
 * disables or marks each option done and clears continueTapped. A continue tap maps state and step
 * to a DocumentType and starts capture. Once both sides are taken, the activity returns result 10
 * and closes.
 */
package co.galtalor.sdk.core.common_views.flow.presentation.views

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.clicks.CallbackDispatcher
import androidx.activity.result.contract.ActivityResultContracts
import app.documents.BaseActivity
import app.documents.ButtonState
import app.documents.DocumentCaptureState
import app.documents.SessionHolder
import app.documents.DocumentSideSelectorBinding
import app.documents.DocumentSideViewModel
import app.documents.DocumentStep
import app.documents.ThemeManager
import app.documents.TwoDependencyViewModelFactory
import app.integrity.AuthKeyStore
import app.integrity.ColorFilters
import app.integrity.CaptureIntentFactory
import app.integrity.IntentExtraReader
import app.integrity.SessionProvider
import app.integrity.ThemeResolver
import app.model.DocumentType
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers

class DocumentSideSelectorActivity : BaseActivity<DocumentSideSelectorBinding>(DocumentSideSelectorBinding::inflate) {

    /**
     * Set on the first tap so that repeated taps cannot launch the capture screen twice. The state
     * observer and every capture result (CallbackDispatcher kind 0) clear it.
     */
    var continueTapped = false

    /**
     * Assigned in onCreate; onContinueButtonTapped reads it, so a tap before onCreate has run
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DocumentSideViewModel

    /**
     * Every result goes to the side handler (CallbackDispatcher kind 0), which moves to the next
     * side on 10. A cancelled or failed capture leaves this screen open; RESULT_OK closes it.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            CallbackDispatcher(0, this).onActivityResult(result)
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Chooses the side from the current state: INITIAL gives a front type and FRONT_PICTURE_TAKEN
     * gives a back type; for example, step RG in INITIAL yields RG_FRONT. In any other state,
     * including a null value, nothing launches and continueTapped stays true, so later taps do
     * nothing until the observer clears the flag.
     */
    fun onContinueButtonTapped(view: View) {
        if (!continueTapped) {
            continueTapped = true

            var documentType: DocumentType? = null
            if (viewModel.state.value == DocumentCaptureState.INITIAL) {
                documentType = when (viewModel.documentStep) {
                    // Passport and driver licence share the TYPIFIED types, and both
                    // proof-of-address steps share one type; steps not listed fall to
                    // GENERIC_FRONT.
                    DocumentStep.PASSPORT_BOOK -> DocumentType.TYPIFIED_FRONT
                    DocumentStep.DRIVER_LICENSE -> DocumentType.TYPIFIED_FRONT
                    DocumentStep.PROOF_OF_ADDRESS -> DocumentType.PROOF_OF_ADDRESS_FRONT
                    DocumentStep.PROOF_OF_ADDRESS_DIGITAL -> DocumentType.PROOF_OF_ADDRESS_FRONT
                    DocumentStep.RG -> DocumentType.RG_FRONT
                    DocumentStep.CRNM -> DocumentType.CRNM_FRONT
                    DocumentStep.RNE -> DocumentType.RNE_FRONT
                    DocumentStep.CIN -> DocumentType.CIN_FRONT
                    else -> DocumentType.GENERIC_FRONT
                }
            } else if (viewModel.state.value == DocumentCaptureState.FRONT_PICTURE_TAKEN) {
                documentType = when (viewModel.documentStep) {
                    // Mirrors the front mapping step for step, so each step's back type pairs with
                    // its front type.
                    DocumentStep.PASSPORT_BOOK -> DocumentType.TYPIFIED_BACK
                    DocumentStep.DRIVER_LICENSE -> DocumentType.TYPIFIED_BACK
                    DocumentStep.PROOF_OF_ADDRESS -> DocumentType.PROOF_OF_ADDRESS_BACK
                    DocumentStep.PROOF_OF_ADDRESS_DIGITAL -> DocumentType.PROOF_OF_ADDRESS_BACK
                    DocumentStep.RG -> DocumentType.RG_BACK
                    DocumentStep.CRNM -> DocumentType.CRNM_BACK
                    DocumentStep.RNE -> DocumentType.RNE_BACK
                    DocumentStep.CIN -> DocumentType.CIN_BACK
                    else -> DocumentType.GENERIC_BACK
                }
            }

            // Launches only when a side was chosen; the capture result then reaches
            // startForResult.
            documentType?.let {
                val intent = CaptureIntentFactory.create(this, it)
                startForResult.launch(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        setupListeners()

        // These match the INITIAL state before the view model exists; the observer sets them again
        // once state arrives.
        binding.frontOption.setState(ButtonState.ENABLED)
        binding.backOption.setState(ButtonState.DISABLED)

        // Without the DOC extra there is no step to capture, so creation fails with a
        // RuntimeException.
        if (!intent.hasExtra("DOC")) { throw RuntimeException("No document passed!") }

        val step = IntentExtraReader.read(
            intent,
            "DOC",
            DocumentStep::class.java
        )

        val dispatcher = Dispatchers.IO
        // A missing auth key aborts creation with IllegalArgumentException before any session is
        // built.
        if (AuthKeyStore.authKey == null) {
            throw IllegalArgumentException("AuthKey cannot be null")
        }
        // The session provider gets the IO dispatcher; the holder and the step are the two
        // dependencies handed to the factory.
        val repository = SessionHolder(SessionProvider.create(this, dispatcher))

        val viewModelFactory = TwoDependencyViewModelFactory(
            this,
            step,
            repository
        )
        // ViewModelProvider keeps one view model per activity across configuration changes, so the
        // factory runs only when none exists yet and capture state survives rotation.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DocumentSideViewModel::class.java)

        // Bound to this activity's lifecycle, so updates arrive only while it is at least started
        // and stop after it is destroyed.
        viewModel.state.observe(this) {
            when (it) {
                DocumentCaptureState.INITIAL -> {
                    binding.frontOption.setState(ButtonState.ENABLED)
                    binding.backOption.setState(ButtonState.DISABLED)
                    continueTapped = false
                }
                DocumentCaptureState.FRONT_PICTURE_TAKEN -> {
                    binding.frontOption.setState(ButtonState.DONE)
                    binding.backOption.setState(ButtonState.ENABLED)
                    continueTapped = false
                }
                // Both sides taken: the document step is done (result 10, as the capture screens give).
                DocumentCaptureState.BOTH_PICTURES_TAKEN -> {
                    binding.backOption.setState(ButtonState.DONE)
                    setResult(10)
                    finish()
                }
                else -> {}
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Drawable resource ids of the front and back illustrations
        val frontSide: Int
        val backSide: Int
        // CRNM, RNE and CIN each have their own illustration pair; every other step shares the
        // last pair.
        if (step == DocumentStep.CRNM) {
            frontSide = 2131165413
            backSide = 2131165412
        } else if (step == DocumentStep.RNE) {
            frontSide = 2131165430
            backSide = 2131165429
        } else if (step == DocumentStep.CIN) {
            frontSide = 2131165411
            backSide = 2131165410
        } else {
            frontSide = 2131165428
            backSide = 2131165427
        }
        binding.frontOption.setIcon(frontSide)
        binding.backOption.setIcon(backSide)

        // The theme must be applied before currentColors is read, so the colours below follow the
        // dark-mode choice.
        ThemeManager.apply(ThemeResolver.isDarkMode(this))
        // navigationIcon may be null; the safe call then skips tinting.
        binding.toolbar.navigationIcon?.colorFilter =
            ColorFilters.create(ThemeManager.currentColors().primary)

        binding.titleText.setTextColor(ThemeManager.currentColors().primary)
        binding.continueButton.background.colorFilter =
            ColorFilters.create(ThemeManager.currentColors().primary)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The up arrow goes through the back dispatcher so it behaves like Back; returning true for
     * every item consumes all menu selections.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return true
    }
}
