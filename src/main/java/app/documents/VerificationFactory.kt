/*
 * Produces, depending on kind, either a value read from MultiStepVerificationActivity's intent, a
 * VerificationViewModel, or the result of launching another screen through feedbackLauncher. This
 * fits both lazy initializers and click actions. Kind 5 reads the activity's stepState, flow,
 * cardStartIcon and consent lazies, which forces each of them to initialize.
 */
package app.documents

import app.model.BehaviorItem
import app.integrity.FlowIntentFactory
import app.integrity.InputTypeExtraReader
import app.integrity.IntegerListExtraReader
import app.integrity.IntentExtraReader
import app.integrity.FlowExtraReader
import app.integrity.MultiStepIntentFactory
import app.integrity.SessionProvider
import androidx.lifecycle.ViewModelProvider
import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity
import app.sharing.InputType
import app.flow.CallType
import app.model.DocType as Doc
import app.flow.DocumentFlow as Flow
import kotlinx.coroutines.Dispatchers

// Lazy values and launch actions of MultiStepVerificationActivity, picked by kind
internal class VerificationFactory(private val activity: MultiStepVerificationActivity, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 5 return the launch result rather than any data.
                activity.feedbackLauncher.launch(
                    FlowIntentFactory
                        .create(activity, CallType.FLOW, Flow.COMPLETE, false)
                )
            }
            1 -> {
                val dispatcher = Dispatchers.IO
                val session = SessionProvider.create(activity, dispatcher)
                // SessionProvider.create is called three times with the same IO dispatcher. One
                // session goes to the factory directly, and the other two are wrapped in the
                // dependency types.
                val factory = FlowViewModelFactory(
                    activity,
                    session, ActivityDependency(SessionProvider.create(activity, dispatcher)),
                    ActivityDependencyTwo(SessionProvider.create(activity, dispatcher)),
                )
                // ViewModelProvider returns the activity's existing VerificationViewModel if there
                // is one, so the factory only builds it the first time.
                ViewModelProvider(activity, factory).get(VerificationViewModel::class.java)
            }
            2 -> {
                val intent = activity.intent
                return IntentExtraReader.read(intent, "behavior_item", BehaviorItem::class.java) as BehaviorItem?
            }
            3 -> {
                // Missing extras or a missing "doc_options" list yield null, not an empty list.
                val extras = activity.intent.extras ?: return null
                val bundleElement = extras.getIntegerArrayList("doc_options") ?: return null
                return IntegerListExtraReader.toDocumentTypes(bundleElement)
            }
            4 -> {
                val extras = activity.intent.extras
                // With no extras the expression is null, and the cast to non-null Flow throws.
                extras?.let { FlowExtraReader.readFlow(it) } as Flow
            }
            5 -> {
                // Every cast here except consent is to a non-null type, so a null step list, flow
                // or input type list throws before launching.
                return activity.feedbackLauncher.launch(
                    MultiStepIntentFactory.createMultiStepIntent(
                        activity,
                        activity.stepStateLazy.value as List<Doc>,
                        activity.flowLazy.value as Flow,
                        activity.cardStartIconLazy.value as List<InputType>,
                        false,
                        activity.consentLazy.value as BehaviorItem?)
                )
            }
            else -> {
                // Handles absent extras and a missing "input_types" list the same way as kind 3,
                // returning null.
                val extras = activity.intent.extras ?: return null
                val bundleElement = extras.getIntegerArrayList("input_types") ?: return null
                return InputTypeExtraReader.toInputTypes(bundleElement)
            }
        }
    }
}
