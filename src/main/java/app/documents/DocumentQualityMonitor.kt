/*
 * Moves a capture through a sequence of statuses from quality checking toward saving and success,
 * posting each new TaggedValue to the view model's result LiveData. Frames enter through
 * processFrame into a conflated channel. The handler map routes the first two statuses to one
 * SequentialCallbackChain, which is built with this monitor as its callback and holds an
 * ImageQualityAnalyzer. gate marks a frame in work: processFrame refuses frames while it is set,
 * and both onSuccess and onError clear it.
 */
package app.documents

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

typealias CaptureFrame = DocumentCaptureData
typealias DocumentCaptureViewModel = CaptureViewModel

internal class DocumentQualityMonitor(
        val viewModel: CaptureViewModel
    ) : ErrorCallback,
        CoroutineScope {
        /**
         * Statuses mapped to null have no analyzer chain, while CHECKING_QUALITY and HOLD_STEADY
         * share the same chain instance.
         */
        val stateHandlers: MutableMap<ResultStatus, SequentialCallbackChain?> = mutableMapOf<ResultStatus, SequentialCallbackChain?>()
        @JvmField var state: TaggedValue
        @JvmField val host = viewModel

        val frames: Channel<DocumentCaptureData>

        init {
            val callback = SequentialCallbackChain(this@DocumentQualityMonitor)
            this.state = TaggedValue(ResultStatus.CHECKING_QUALITY, null)
            // CONFLATED keeps only the latest frame that has not been received, so send never
            // suspends.
            frames = Channel(Channel.CONFLATED)
            callback.tasks.add(ImageQualityAnalyzer(callback))

            stateHandlers[ResultStatus.CHECKING_QUALITY] = callback
            stateHandlers[ResultStatus.HOLD_STEADY] = callback
            stateHandlers[ResultStatus.FALLBACK] = null
            stateHandlers[ResultStatus.SAVING] = null
            stateHandlers[ResultStatus.SUCCESS] = null
        }

        @JvmField var pending = false
        @JvmField var job: Job? = null
        override val coroutineContext: CoroutineContext
            get() = EmptyCoroutineContext

        var gate = false
        /**
         * Time in milliseconds when the hold began, and -1 when no hold is running.
         */
        var holdSince = -1L


        override
        fun onError(message: String?) {
            // Any error restarts at CHECKING_QUALITY and carries the message, so the posted value
            // can show why.
            state = TaggedValue(ResultStatus.CHECKING_QUALITY, message)
            gate = false
            viewModel.result.postValue(state)
        }

        override
        fun onSuccess(value: Any?) {
            val current = state
            val resultLiveData = viewModel.result

            // Branches on the ordinal, so the cases follow the declaration order of ResultStatus,
            // and any ordinal above 3 throws.
            when (current.status.ordinal) {
                0 -> {
                    state = TaggedValue(ResultStatus.HOLD_STEADY, null)
                    resultLiveData.postValue(state)
                    holdSince = System.nanoTime() / 1_000_000
                }
                1 -> {
                    // Example: a hold that started at 5000 ms and a success at 6001 ms give 1001 >
                    // 1000, so the status moves to SAVING; a success at 6000 ms stays in hold.
                    if (System.nanoTime() / 1_000_000 - holdSince > 1_000) {
                        state = TaggedValue(ResultStatus.SAVING, null)
                        resultLiveData.postValue(state)
                        holdSince = -1
                    }
                }
                2 -> {
                    state = TaggedValue(ResultStatus.SAVING, null)
                    resultLiveData.postValue(state)
                }
                3 -> {
                    val success = TaggedValue(ResultStatus.SUCCESS, null)
                    state = success
                    resultLiveData.postValue(success)
                }
                else ->
                    throw IllegalArgumentException("Invalid state: ${current.status.name}")
            }
            // Cleared after every success, including a hold that is not yet long enough, so the
            // next frame is accepted.
            gate = false
        }

        val events get() = frames
        val handlers get() = stateHandlers
        var isProcessing
            get() = gate
            set(value) { gate = value }

        fun stop(message: String?) = onError(message)

        fun publish(message: String?) = onError(message)

        suspend fun evaluate(frame: DocumentCaptureData) = processFrame(frame)

        // A frame is only queued when no other frame is waiting to be handled.
        suspend fun processFrame(frame: DocumentCaptureData): Boolean {
            // Either check returns false without queuing, which tells the caller the frame was
            // dropped.
            if (gate) return false
            if (!frames.isEmpty) return false
            frames.send(frame)
            return true
        }
    }
