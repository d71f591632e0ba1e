package app.documents

import app.model.BehaviorItem
import app.integrity.FlowIntentFactory
import app.integrity.InputTypeExtraReader
import app.integrity.IntegerListExtraReader
import app.integrity.IntentExtraReader
import app.integrity.FlowExtraReader
import app.integrity.MultiStepIntentFactory
import app.integrity.ViewModelFactory
import app.transport.TransportContextBuilder
import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity
import app.sharing.InputType
import app.flow.CallType
import app.model.DocType as Doc
import app.flow.DocumentFlow as Flow
import kotlinx.coroutines.Dispatchers

// Lazy values and launch actions of MultiStepVerificationActivity, picked by kind
internal class VerificationFactory(private val kind: Int, private val activity: MultiStepVerificationActivity) {
    /**
     * Kinds 0 and 5 return Unit from launching. Kinds 2, 3 and the default return null when their
     * extra is absent.
     */
    operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                activity.resultLauncher.launch(
                    FlowIntentFactory
                        .createFlowIntent(activity, CallType.FLOW, Flow.COMPLETE, false)
                )
            }
            1 -> {
                val dispatcher = Dispatchers.IO
                // Each of the three dependencies gets its own ViewModelFactory instance, all on
                // the IO dispatcher.
                val jf = ViewModelFactory.create(activity, dispatcher)
                val catLog = VerificationDependencies(
                    activity,
                    jf, ActivityDependency(ViewModelFactory.create(activity, dispatcher)),
                    ActivityDependencyTwo(ViewModelFactory.create(activity, dispatcher)),
                )
                TransportContextBuilder(activity, catLog).get(VerificationViewModelBase::class.java)
            }
            2 -> {
                val intent = activity.intent
                return IntentExtraReader.read(intent, "behavior_item", BehaviorItem::class.java) as BehaviorItem?
            }
            3 -> {
                // A missing bundle or a missing "doc_options" list gives null, not an empty list.
                val extras = activity.intent.extras ?: return null
                val bundleElement = extras.getIntegerArrayList("doc_options") ?: return null
                return IntegerListExtraReader.read(bundleElement)
            }
            4 -> {
                val extras = activity.intent.extras
                // The cast is non-null, so missing extras or a null read throw instead of
                // returning null.
                extras?.let { FlowExtraReader.read(it) } as Flow
            }
            5 -> {
                val activity1 = activity
                return activity1.resultLauncher.launch(
                    MultiStepIntentFactory.createMultiStepIntent(
                        activity1,
                        activity1.docs as List<Doc>,
                        activity1.flow,
                        activity1.inputTypes as List<InputType>,
                        false,
                        activity1.behaviorItem)
                )
            }
            else -> {
                // This also covers every kind above 5 and any negative kind.
                val extras = activity.intent.extras ?: return null
                val bundleElement = extras.getIntegerArrayList("input_types") ?: return null
                return InputTypeExtraReader.read(bundleElement)
            }
        }
    }
}
