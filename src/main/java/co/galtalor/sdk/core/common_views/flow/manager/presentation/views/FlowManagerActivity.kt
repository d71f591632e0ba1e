/*
 * Hosts the intro screen of a document or liveness capture flow and returns the flow's final
 * result to its caller. onCreate reads the flow kind from the launching intent, using COMPLETE
 * when it is absent. It then lays out the step indicators and button text for that kind and builds
 * an SdkTask around the activity-result launcher. The button starts the sessions for the chosen
 * flow through that SdkTask, and each result comes back through the launcher to the view model.
 * The view model's resultLiveData then makes the activity set its result and finish.
 */
package co.galtalor.sdk.core.common_views.flow.manager.presentation.views

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.T_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model.BehaviorItem
import app.model.DocumentType
import app.documents.ActivityDependencyTwo
import app.documents.FlowHelper
import app.documents.FlowManagerBinding
import app.documents.FlowViewModel
import app.documents.DocumentStep
import app.documents.SdkTask
import app.documents.FlowStepState
import app.documents.ThemeManager
import app.documents.ViewBindingActivity
import app.documents.FlowViewModelFactory
import app.flow.DocumentFlow
import app.integrity.ColorFilters
import app.documents.SdkGlobals
import app.integrity.ThemeResolver
import app.utils.read
import app.utils.readSerializable
import app.dispatch.CallbackDispatcher
import kotlinx.coroutines.Dispatchers

class FlowManagerActivity : ViewBindingActivity<FlowManagerBinding>({ FlowManagerBinding.inflate(it) }) {

    // Created in onCreate and null until then, so the launcher callback and onDestroy reach it
    // only through safe calls.
    @JvmField var viewModel: FlowViewModel? = null
    // Assigned in onCreate before the layout switch and before any click can happen; it is never
    // read before that point.
    lateinit var flow: DocumentFlow
    // Built once the flow is known, wrapping this activity and the result launcher; the click
    // listener uses it only after onCreate has returned.
    lateinit var flowController: SdkTask
    // Filled from the "behavior_items" intent extra in onCreate.
    @JvmField var behaviorItems: BehaviorItem? = null
    @JvmField var helper: FlowHelper? = null

    // Registered in the property initializer so it exists before the activity starts. Each step's
    // result goes to the step machine (CallbackDispatcher's default kind), which moves to the next
    // step; the view model ends the flow with the last step's result.
    private val resultLauncher =
        registerForActivityResult(T_2(4)) { result ->
            viewModel?.lastResult = result
            CallbackDispatcher(0, this).onActivityResult(result)
        }

    @JvmField var firstResume: Boolean = true

    companion object {
        const val DEFAULT_VALUE = 0
        const val COMPANION = DEFAULT_VALUE
        const val requestCode = DEFAULT_VALUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity()
        setupFlowManager()
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The listener reads flow at click time, not when it is created, so the value assigned
        // below from the intent is the one used. DOC passes true to the same document call that
        // COMPLETE uses.
        val clickListener = View.OnClickListener {
            when (flow) {
                DocumentFlow.COMPLETE -> flowController.startDocumentAsSessions(helper)
                DocumentFlow.DOC -> flowController.startDocumentAsSessions(helper, true)
                DocumentFlow.LIVENESS -> flowController.startLivenessAsSessions(helper)
            }
        }

        binding.button.setOnClickListener(clickListener)

        // Defaults to COMPLETE; the intent's "flow_type" extra replaces it only when that key is
        // present in the extras.
        flow = DocumentFlow.COMPLETE
        intent?.let { newIntent ->
            val extras = newIntent.extras
            if (extras?.containsKey("flow_type") == true) {
                flow = newIntent.readSerializable("flow_type", DocumentFlow::class.java) as DocumentFlow
            }
        }

        flowController = SdkTask(
            this,
            resultLauncher
        )

        // Each flow shows a different set of step indicators: COMPLETE shows steps one and three,
        // DOC shows steps two and three, and LIVENESS shows all three with the larger sdp_72
        // icons. The first visible step is ENABLE and the rest are DISABLE.
        when (flow) {
            DocumentFlow.COMPLETE -> {
                binding.apply {
                    stepOne.visibility = View.VISIBLE
                    stepTwo.visibility = View.GONE
                    stepThree.visibility = View.VISIBLE
                    stepOne.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_48))
                    stepThree.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_48))

                    stepOne.state = FlowStepState.ENABLE
                    stepThree.state = FlowStepState.DISABLE

                    button.setText(R.string.idw_next_front_side)
                }
            }

            DocumentFlow.DOC -> {
                binding.apply {
                    stepOne.visibility = View.GONE
                    // Step one is gone in this flow, so focus moving right or down from the
                    // toolbar goes to step two instead.
                    toolbar.nextFocusRightId = R.id.step_two
                    toolbar.nextFocusDownId = R.id.step_two
                    stepTwo.visibility = View.VISIBLE
                    stepThree.visibility = View.VISIBLE
                    stepTwo.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_48))
                    stepThree.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_48))

                    stepTwo.state = FlowStepState.ENABLE
                    stepThree.state = FlowStepState.DISABLE

                    button.setText(R.string.idw_next)
                }
            }

            DocumentFlow.LIVENESS -> {
                binding.apply {
                    stepOne.visibility = View.VISIBLE
                    stepTwo.visibility = View.VISIBLE
                    stepThree.visibility = View.VISIBLE
                    stepOne.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_72))
                    stepTwo.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_72))
                    stepThree.setIconSizeInSdp(resources.getDimension(R.dimen.sdp_72))

                    stepOne.state = FlowStepState.ENABLE
                    stepTwo.state = FlowStepState.DISABLE
                    stepThree.state = FlowStepState.DISABLE

                    button.setText(R.string.idw_next_front_side)
                }
            }
        }

        val documentStep = intent.readSerializable("doc_type", DocumentStep::class.java)
        behaviorItems = intent.read("behavior_items", BehaviorItem::class.java)

        // ViewModelProvider keeps one FlowViewModel per activity across configuration changes; the
        // factory is used to create it only when none is kept yet.
        viewModel = ViewModelProvider(
            this,
            FlowViewModelFactory(
                this,
                flow,
                ActivityDependencyTwo(
                    SdkGlobals.createSession(
                        this,
                        Dispatchers.IO
                    )
                ),
                documentStep
            )
        ).get(FlowViewModel::class.java)

        // When the view model posts its final action, that action's result code and intent become
        // this activity's result and the activity finishes, handing the outcome back to the
        // caller.
        viewModel?.resultLiveData?.observe(this, Observer { viewAction ->
            run {
                val resIntent = viewAction.intent
                val resCode = viewAction.resultCode
                setResult(resCode, resIntent)
                finish()
            }
        })

        // The theme is chosen from the current dark-mode setting before colors() is read below, so
        // the tints on the toolbar icon, title and button match that mode.
        ThemeManager.setTheme(ThemeResolver.isDarkMode(this))

        binding.toolbar.navigationIcon?.colorFilter =
            ColorFilters.create(ThemeManager.colors().primary)
        binding.title.setTextColor(ThemeManager.colors().primary)
        binding.button.background.colorFilter =
            ColorFilters.create(ThemeManager.colors().primary)

        // The callback disables itself and then re-dispatches, so the next callback or the default
        // back handling runs. While enabled, it would receive the same dispatch again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only the liveness flow updates the view model's behaviors, with the serious and smile
        // frame types, when the activity is destroyed.
        if (flow == DocumentFlow.LIVENESS) {
            viewModel?.behaviors?.update(
                listOf(
                    DocumentType.LIVENESS_FRAME_SERIOUS,
                    DocumentType.LIVENESS_FRAME_SMILE
                )
            )
        }
    }

    // The toolbar's up arrow (android.R.id.home) goes through the same back dispatcher as the
    // system back button. True is returned for every item, so no selection falls through to the
    // superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }
}
