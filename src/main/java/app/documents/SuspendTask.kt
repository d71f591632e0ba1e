/*
 * Runs one of six coroutine bodies chosen by kind, each casting the untyped receiver to the type
 * it needs: a capture timeout loop, a session-id load, a lifecycle-bound liveness task, a metric
 * send, a nonce fetch and a liveness frame save. Results go out through LiveData holders, shared
 * objects or the return value. The metric and frame-save branches catch Throwable themselves. The
 * nonce branch turns any Exception into an empty string. Only the kind-0 loop has no exit.
 */
package app.documents

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.model.DocumentType
import app.common.LiveDataResults
import app.util.SdkEnvironment as SdkLogger
import app.integrity.SessionIds as RequestSession
import app.repository.IntegrityImageRepository
import app.session.IntegrityContext
import co.galtalor.sdk.core.security.integrity.data.api.IntegrityImageEndpoints
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SuspendTask(
    private val kind: Int,
    private val receiver: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The continuation is ignored, and the arguments are reordered for the primary constructor.
     */
    constructor(receiver: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, receiver)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val self = receiver as DocumentCaptureViewModel
                while (true) {
                    // elapsedTime serves as the poll interval in milliseconds and is raised below
                    // when frames are rejected.
                    delay(self.elapsedTime)
                    // Converts nanoTime to milliseconds before subtracting, so lastCaptureTime
                    // must be on the same millisecond scale. For example, last capture at 1000,
                    // now 9000 and a timeout of 8000 give 8000 ≥ 8000, which counts as timed out.
                    val timedOut = System.nanoTime() / 1000000 - self.lastCaptureTime >= DocumentCaptureViewModel.timeoutMs
                    // The fallback state is set and published on every pass while both conditions
                    // hold, not just once.
                    if (SdkGlobals.fallbackEnabled && timedOut) {
                        self.running = true
                        self.uploader?.let { impl ->
                            val fallback = TaggedValue(ResultStatus.FALLBACK, null)
                            impl.state = fallback
                            impl.viewModel.stateLiveData.g(fallback)
                        }
                    }
                    val accepted = self.uploader?.evaluate(CaptureFrame(self.bitmap))
                    // Poll more slowly while frames are being rejected
                    if (accepted == false && self.elapsedTime < 2000L) {
                        self.elapsedTime += 250L
                    }
                }
            }
            1 -> {
                val context = receiver as IntegrityContext
                (context.store as SessionIds).load()
                return Unit
            }
            2 -> {
                val activity = receiver as LivenessActivity
                // Starts LivenessTask kind 4 each time the activity reaches STARTED and cancels it
                // when the activity drops below. This call suspends until the lifecycle is
                // destroyed.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, LivenessTask(4, activity))
                return Unit
            }
            3 -> {
                try {
                    // With metrics on, the request is sent if a sender exists and the branch
                    // returns. Otherwise a warning is logged at most once, because its flag is
                    // cleared afterwards.
                    if (SdkGlobals.metricsEnabled) {
                        val sender = EventMetricManager.sender
                        if (sender != null) {
                            sender.send(receiver as SubmitRequest)
                        }
                        return Unit
                    }
                    if (EventMetricManager.warnWhenDisabled && !SdkGlobals.metricsEnabled) {
                        if (SdkLogger.settings != null) {
                            val level = SdkLogger.logLevel!!
                            // Debug output is written only when the log level's ordinal is at
                            // least 2.
                            if (level.ordinal >= 2) {
                                Log.d("vendorSdk", "EventMetricManager: Metrics service is disabled")
                            }
                        }
                        EventMetricManager.warnWhenDisabled = false
                    }
                } catch (error: Throwable) {
                    val message = "Error to send metric event $error"
                    if (SdkLogger.settings != null) {
                        val level = SdkLogger.logLevel!!
                        if (level.ordinal >= 2) {
                            Log.d("vendorSdk", "EventMetricManager: $message")
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val request = receiver as IntegrityImageRepository
                return try {
                    // A nonce already stored on the repository is reused; only a null one triggers
                    // a key request.
                    if ((request.nonce as String?) == null) {
                        val endpoints = request.endpoints as IntegrityImageEndpoints
                        val keyName = request.keyName as String
                        // The uuid and timestamp are created together whenever either is missing,
                        // and are then shared by later requests.
                        if (RequestSession.timestamp == null || RequestSession.uuid == null) {
                            RequestSession.uuid = UUID.randomUUID().toString()
                            RequestSession.timestamp = System.currentTimeMillis().toString()
                        }
                        val sessionId = RequestSession.uuid!!
                        request.nonce = endpoints.getKey(keyName, sessionId).nonce
                    }
                    (request.nonce as String?)!!
                } catch (error: Exception) {
                    ""
                }
            }
            else -> {
                val context = receiver as LivenessUploadViewModel
                val frameStore = context.frameStore
                val uploadState = context.uploadState
                try {
                    // Loading is posted first, so observers see it before the success or error
                    // result.
                    uploadState.g(LoadingState)
                    val frames = context.analyzer.analyze()
                    // Needs at least 10 frames: indices 0–7 are saved as serious frames and 8–9 as
                    // smile frames. Fewer frames throw IndexOutOfBoundsException, which is
                    // reported through the error path.
                    val seriousFrames = frames.subList(0, 8)
                    val smileFrames = frames.subList(8, 10)
                    frameStore.save(seriousFrames, DocumentType.LIVENESS_FRAME_SERIOUS)
                    frameStore.save(smileFrames, DocumentType.LIVENESS_FRAME_SMILE)
                    LiveDataResults.success(uploadState, Unit)
                } catch (t: Throwable) {
                    LiveDataResults.error(uploadState, t)
                }
                return Unit
            }
        }
    }
}
