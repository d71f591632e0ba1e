/*
 * Routes callbacks from several Android and messaging interfaces through one class: the integer
 * kind picks a branch, and target is cast to the type that branch expects. Observers forward
 * observed values to a handler. The message handler either registers instances or answers an SSL
 * error query, replying with a one-element list or a wrapped error. Activity results drive the
 * document, onboarding, upload and liveness screens to set a result, finish, relaunch or resume. A
 * kind that does not match its target surfaces only as a ClassCastException when the callback
 * fires.
 */
package app.clicks

import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import androidx.lifecycle.Observer
import bridge.ReplyListener
import bridge.ViewMatcher
import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideSelectorActivity
import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import components.ComponentSource
import components.InstanceFactory
import documents.CaptureStateHandler
import app.documents.FeedbackType as DigitalDocumentFeedback
import app.documents.DocumentCaptureState
import app.documents.LivenessPreviewStateHandler
import app.documents.LivenessViewUpdater as LivenessStateHandler
import app.documents.PreviewStateHandler
import app.flow.DocumentFlow
import app.integrity.IntentExtraReader
import io.flutter.plugins.webviewflutter.SslErrorType
import lambdas.ViewActionLambda
import messaging.MessageHandler
import app.model.DocumentType
import replies.ReplyCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import support.ErrorLists
import webview.ChannelError
import webview.ClientProxyApi
import webview.InstanceManager
import webview.LabeledProxyInstance
import webview.ProxyInstance
import webview.RemoveReferenceCall
import webview.WebStorageProxyApi

// Shared callback object: KIND selects the behaviour, TARGET holds the captured receiver.
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
) :
    ActivityResultCallback<Any?>,
    Observer<Any?>,
    ReplyListener,
    ViewMatcher,
    MessageHandler,
    InstanceFactory {

    // True when the view is an instance of any of the classes held in TARGET.
    override fun matches(view: View): Boolean { val classes = target as Array<Class<*>>; var i = 0; while (i < classes.size) { if (classes[i].isInstance(view)) return true; i++ }; return false }

    /**
     * Ignores both the container and kind and hands back the captured target itself, so every
     * create call yields the same object.
     */
    override fun create(container: ComponentSource): Any? = target

    /**
     * Each kind group casts target to a different handler type and passes the value through
     * unchanged. Any kind not listed falls to the liveness preview handler, so a mismatched kind
     * fails with a ClassCastException instead of being ignored.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            1, 10, 14 -> (target as ViewActionLambda).invoke(value)
            12 -> (target as CaptureStateHandler).invoke(value)
            15, 16, 17, 18, 19, 20, 21 -> (target as PreviewStateHandler).invoke(value)
            23, 24 -> (target as LivenessStateHandler).invoke(value)
            else -> (target as LivenessPreviewStateHandler).invoke(value)
        }
    }

    /**
     * Target is read only for the identifier that goes into the log, and kind plays no part. A
     * list reply with more than one element is treated as an error carrying a code, a message and
     * details. A list of zero or one element passes without logging.
     */
    override fun onReply(reply: Any?) {
        val call = target as RemoveReferenceCall
        val identifier = call.identifier
        if (reply is List<*>) {
            if (reply.size > 1) {
                val code = reply[0] as String
                val message = reply[1] as String
                // Details may be null in the reply, and the nullable cast allows it.
                val details = reply[2] as String?
                Result.failure<Unit>(ChannelError(code, message, details))
                Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
            }
        } else {
            // Any reply that is not a list, null included, counts as a failure to reach the
            // channel and is logged the same way.
            Result.failure<Unit>(
                ChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                    "",
                ),
            )
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
        }
    }

    /**
     * Kinds 5, 6 and 7 are handled explicitly, and every other kind is taken as the web storage
     * registration. Once its casts succeed, each branch replies once: either with a one-element
     * list holding the result, which is null for registrations, or with what ErrorLists.wrap
     * builds from the thrown exception.
     */
    override fun onMessage(message: Any?, reply: ReplyCallback) {
        when (kind) {
            5 -> {
                val api = target as ClientProxyApi
                val args = message as List<Any?>
                // The identifier is cast outside the try, so a wrongly typed argument throws here
                // instead of being wrapped into the reply.
                val identifier = args[0] as Long
                val result = try {
                    (api.registrar.instanceManager as InstanceManager).addInstance(ProxyInstance(api), identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    ErrorLists.wrap(exception)
                }
                reply.reply(result)
            }
            6 -> {
                val api = target as ClientProxyApi
                val args = message as List<Any?>
                val identifier = args[0] as Long
                // The second argument is the label stored with the proxy, whereas kind 5 registers
                // an unlabeled ProxyInstance.
                val label = args[1] as String
                val result = try {
                    (api.registrar.instanceManager as InstanceManager).addInstance(LabeledProxyInstance(label, api), identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    ErrorLists.wrap(exception)
                }
                reply.reply(result)
            }
            7 -> {
                val args = message as List<Any?>
                // Stays 0 unless the mapping below assigns it, and the reply is hasError's answer
                // for whatever value it ends with.
                var nativeType = 0
                val error = args[0] as SslError
                val type = args[1] as SslErrorType
                val result = try {
                    // Map the Dart-side error type onto the android.net.http.SslError constants.
                    when (type.ordinal) {
                        0 -> nativeType = 4
                        1 -> nativeType = 1
                        2 -> nativeType = 2
                        3 -> nativeType = 5
                        // Ordinal 4 assigns nothing, so nativeType keeps its initial 0 and
                        // hasError(0) is asked.
                        4 -> {}
                        5 -> nativeType = 3
                        // The exception is caught below and returned as a wrapped error instead of
                        // a boolean.
                        6 -> throw IllegalArgumentException("$type doesn't represent a native value.")
                        else -> nativeType = -1
                    }
                    // Ordinals beyond 6 become -1 and are still passed to hasError. For example,
                    // ordinal 2 yields nativeType 2 and a reply of [error.hasError(2)].
                    listOf(error.hasError(nativeType))
                } catch (exception: Throwable) {
                    ErrorLists.wrap(exception)
                }
                reply.reply(result)
            }
            else -> {
                // Registers the object returned by WebStorage.getInstance() under the identifier
                // sent in the message, rather than constructing a new one.
                val api = target as WebStorageProxyApi
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val result = try {
                    (api.registrar.instanceManager as InstanceManager).addInstance(WebStorage.getInstance(), identifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    ErrorLists.wrap(exception)
                }
                reply.reply(result)
            }
        }
    }

    /**
     * The result is always cast to ActivityResult first, and kind then picks which activity target
     * is and how its result code is answered.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        when (kind) {
            // Advance the capture state after a picture was taken.
            0 -> {
                val activity = target as DocumentSideSelectorActivity
                // Cleared for every result code, before the code is checked.
                activity.continueTapped = false
                // Only code 10 advances the state. INITIAL becomes FRONT_PICTURE_TAKEN,
                // FRONT_PICTURE_TAKEN becomes BOTH_PICTURES_TAKEN, and any other state returns
                // without touching the saved state.
                if (activityResult.resultCode == 10) {
                    val viewModel = activity.viewModel
                    val state = viewModel.captureState
                    val next: DocumentCaptureState
                    if (state.value == DocumentCaptureState.INITIAL) {
                        next = DocumentCaptureState.FRONT_PICTURE_TAKEN
                    } else {
                        if (state.value != DocumentCaptureState.FRONT_PICTURE_TAKEN) return
                        next = DocumentCaptureState.BOTH_PICTURES_TAKEN
                    }
                    state.value = next
                    // Mirrors the new value into the SavedStateHandle under STATE_KEY so it
                    // survives process recreation.
                    viewModel.savedStateHandle.set("STATE_KEY", state.value)
                }
            }
            2 -> {
                val activity = target as OnboardingManagerActivity
                val code = activityResult.resultCode
                // Codes 2 and 5 pass the child result through only in the COMPLETE flow and report
                // 111 otherwise, and code 6 always reports 111; all three then reach the finish
                // call below. Codes 10 and 111 return early after finishing or launching feedback.
                // Any other code returns without setting a result or finishing.
                when (code) {
                    2, 5 -> {
                        if (activity.flow == DocumentFlow.COMPLETE) {
                            activity.setResult(activityResult.resultCode, activityResult.data)
                        } else {
                            activity.setResult(111, activityResult.data)
                        }
                    }
                    6 -> activity.setResult(111, activityResult.data)
                    else -> {
                        if (code == 10 || code == 111) {
                            val data = activityResult.data
                            // The token is null when either the data or the extra is absent, and
                            // it is forwarded either way.
                            val token = data?.getStringExtra("galtalor_token")
                            if (activity.flow == DocumentFlow.COMPLETE) {
                                val launchIntent = activity.intent
                                // The document type comes from this activity's own launch intent,
                                // not from the child result, and stays null when there is no
                                // intent.
                                val documentType = if (launchIntent != null) {
                                    IntentExtraReader.read(launchIntent, "document_type", DocumentType::class.java) as DocumentType?
                                } else {
                                    null
                                }
                                val resultIntent = Intent()
                                // Only the ordinal is returned, so a receiver decodes it against
                                // DocumentType's declaration order; for example, the first
                                // constant arrives as 0.
                                resultIntent.putExtra("document_type", documentType?.ordinal)
                                resultIntent.putExtra("galtalor_token", token)
                                activity.setResult(Activity.RESULT_OK, resultIntent)
                                activity.finish()
                                return
                            }
                            // Outside the COMPLETE flow the activity stays open and launches the
                            // feedback screen in DOC flow, with no file key or payload, call type
                            // 1 and the single-document success feedback. Its feedbackLauncher
                            // then receives the next result.
                            val feedbackIntent = Intent(activity, DigitalDocumentFeedbackActivity::class.java)
                            feedbackIntent.putExtra("flow", DocumentFlow.DOC)
                            feedbackIntent.putExtra("file_key", null as String?)
                            feedbackIntent.putExtra("galtalor_payload", null as Parcelable?)
                            feedbackIntent.putExtra("call_type", 1)
                            feedbackIntent.putExtra("digital_document_feedback", DigitalDocumentFeedback.FEEDBACK_SUCCESS_FINISH_SINGLE_DOC as Parcelable)
                            feedbackIntent.putExtra("galtalor_token", token)
                            activity.feedbackLauncher.launch(feedbackIntent)
                        }
                        return
                    }
                }
                // Reached only by codes 2, 5 and 6, after their result has been set.
                activity.finish()
            }
            11 -> {
                val activity = target as DigitalDocumentUploadActivity
                val code = activityResult.resultCode
                // Codes 5 and 4 set the matching result and finish; 5 keeps the child's data and 4
                // sends none. Codes 3 and 0 pop the fragment back stack and keep the activity
                // open. Any other code does nothing.
                when (code) {
                    5 -> activity.setResult(5, activityResult.data)
                    4 -> activity.setResult(4)
                    else -> {
                        if (code == 3 || code == 0) {
                            activity.supportFragmentManager.popBackStack()
                        }
                        return
                    }
                }
                activity.finish()
            }
            13 -> {
                val activity = target as ManualDocumentCaptureActivity
                // Only code 10 is forwarded, without data, and it closes the activity; other codes
                // leave the activity open with no result set.
                if (activityResult.resultCode == 10) {
                    activity.setResult(activityResult.resultCode)
                    activity.finish()
                }
            }
            else -> {
                val activity = target as LivenessActivity
                // Paused for every result, and re-enabled below unless the activity finishes.
                activity.captureEnabled = false
                // Code 8 finishes the activity: in the LIVENESS flow the 8 is passed on, and in
                // any other flow it is replaced by RESULT_OK.
                if (activityResult.resultCode == 8) {
                    if (activity.flow == DocumentFlow.LIVENESS) {
                        activity.setResult(activityResult.resultCode)
                    } else {
                        activity.setResult(Activity.RESULT_OK)
                    }
                    activity.finish()
                } else {
                    // Resume capturing and restart the timer.
                    activity.captureEnabled = true
                    val viewModel = activity.viewModel
                    // With a null controller the restart is skipped, but capture is still
                    // re-enabled and the timer reset.
                    viewModel.controller?.restart()
                    // Converts System.nanoTime to milliseconds, so 5_000_000_000 ns becomes 5000;
                    // the value only has meaning as a difference from another nanoTime-based
                    // reading.
                    viewModel.startTimeMs = System.nanoTime() / 1000000
                }
            }
        }
    }
}
