/*
 * Runs one of three coroutine bodies, chosen by the kind fixed at construction, against an untyped
 * receiver that each branch casts to the type it expects. Kind 0 shows a mirror warning on a
 * preview activity's status label for three seconds, then replaces it with a failure text. Kind 1
 * polls a DocumentQualityMonitor's events, and any other kind polls a LivenessController's events.
 * Each hands the next event to the handler registered for the current status. Neither loop has an
 * exit of its own.
 */
package app.documents

import androidx.core.content.ContextCompat
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Pause in milliseconds between polls. Both loops also wait this long before retrying while an
 * earlier event is still marked as processing.
 */
private const val FRAME_POLL_MS = 10L

class PreviewTextTask : suspend (CoroutineScope) -> Any? {
    private val kind: Int
    private val receiver: Any?

    constructor(activity: DocumentPreviewActivity) {
        this.kind = 0
        this.receiver = activity
    }

    constructor(receiver: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * The continuation argument is dropped; only receiver and kind are kept.
     */
    constructor(receiver: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(receiver, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val activity = receiver as DocumentPreviewActivity
                val binding = activity.requireBinding() as DocumentPreviewBinding
                val message = activity.getString(R.string.idw_document_side_mirror)
                val label = binding.statusText
                label.setText(message)
                label.setTextColor(ContextCompat.getColor(activity, R.color.maui3_app_content_40))
                delay(3000L)
                label.setText(activity.getString(R.string.idw_failure_profile_text))
                label.setTextColor(ContextCompat.getColor(activity, co.galtalor.sdk.maui.m3.R.color.maui3_none))
                return Unit
            }
            1 -> {
                while (true) {
                    val machine = receiver as DocumentQualityMonitor
                    val events = machine.events
                    // receive is reached only after events reports something queued, so a pass
                    // with nothing waiting just sleeps.
                    if (!events.isEmpty) {
                        // Another event is already being handled
                        if (machine.isProcessing) {
                            delay(FRAME_POLL_MS)
                            continue
                        }
                        // Nothing in this loop clears the flag, so while it stays set every later
                        // pass only sleeps and retries.
                        machine.isProcessing = true
                        val viewModel = machine.viewModel
                        val state = machine.state
                        viewModel.stateLiveData.g(state)
                        // Handlers are looked up by the current status. When none is registered,
                        // the flag stays set and no event is taken.
                        val handler = machine.handlers[machine.state.status]
                        if (handler != null) {
                            val value = events.receive()
                            handler.current = value
                            // Each dispatch restarts the handler at its first step, with the
                            // received event as its current value.
                            handler.position = 0
                            handler.steps[0].handle(value)
                        }
                    }
                    delay(FRAME_POLL_MS)
                }
            }
            else -> {
                while (true) {
                    val machine = receiver as LivenessController
                    if (!machine.events.isEmpty) {
                        // Another event is already being handled
                        if (machine.isProcessing) {
                            delay(FRAME_POLL_MS)
                            continue
                        }
                        machine.isProcessing = true
                        // Same dispatch as kind 1, without publishing state to a view model first.
                        val handler = machine.handlers[machine.currentStatus]
                        if (handler != null) {
                            val value = machine.events.receive()
                            handler.current = value
                            handler.position = 0
                            handler.steps[0].handle(value)
                        }
                    }
                    delay(FRAME_POLL_MS)
                }
            }
        }
    }
}
