/*
 * Runs a face liveness capture as a state machine. A coroutine launched in start reads the frames
 * channel and passes each frame to the SequentialCallbackChain registered for the current
 * ProcessState. The chains report back through onSuccess or onError, which advance the state,
 * launch saves on the given dispatcher and publish the state and image count to the view model.
 * The pending flag and saveJob gate the loop so that the next frame is handled only after the last
 * answer and save are done. reset and restart clear all progress and return to PREPARING.
 */
package app.documents

import android.util.Log
import com.google.mlkit.vision.face.FaceDetector
import app.util.SdkEnvironment
import app.documents.ProcessState.CHALLENGE_CAPTURE
import app.documents.ProcessState.HOLD_STEADY
import app.documents.ProcessState.NEUTRAL_CAPTURE
import app.documents.ProcessState.PREPARING
import app.documents.ProcessState.SAVING_IMAGES
import app.documents.ProcessState.SEARCHING
import app.documents.ProcessState.SUCCESS
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Drives the liveness capture through ProcessState, one step per onSuccess or onError callback.
 * Each state is routed to the SequentialCallbackChain held in stateHandlers.
 */
internal class LivenessController(
    val viewModel: LivenessViewModel,
    private val saveLivenessFileUseCase: SaveLivenessFileUseCase,
    getFilesUseCase: GetFilesUseCase,
    dispatcher: CoroutineDispatcher
) : ErrorHandler, CoroutineScope {

    private val dispatcher = dispatcher

    /**
     * Setting true routes every capture state to imageHandler, and setting false restores the
     * routing that init builds. The initializer writes the backing field directly, so the setter
     * does not run during construction, before stateHandlers exists.
     */
    var saveMode: Boolean = false
        set(value) {
            field = value
            if (field) {
                stateHandlers[PREPARING] = imageHandler
                stateHandlers[SEARCHING] = imageHandler
                stateHandlers[HOLD_STEADY] = imageHandler
                stateHandlers[NEUTRAL_CAPTURE] = imageHandler
                stateHandlers[CHALLENGE_CAPTURE] = imageHandler
                stateHandlers[SAVING_IMAGES] = imageHandler
                return
            }

            stateHandlers[PREPARING] = faceHandler
            stateHandlers[SEARCHING] = faceHandler
            stateHandlers[HOLD_STEADY] = faceHandler
            stateHandlers[NEUTRAL_CAPTURE] = faceHandler
            stateHandlers[CHALLENGE_CAPTURE] = challengeHandler
            stateHandlers[SAVING_IMAGES] = saveHandler
        }

    /**
     * States absent from this map, such as SUCCESS, have no handler, so the loop skips every frame
     * while in them.
     */
    private val stateHandlers = mutableMapOf<ProcessState, SequentialCallbackChain>()
    @JvmField val faceHandler = SequentialCallbackChain(this)
    @JvmField val challengeHandler = SequentialCallbackChain(this)
    private val saveHandler = SequentialCallbackChain(this)
    private val imageHandler = SequentialCallbackChain(this)
    @JvmField var started = false
    private var state: ProcessState = PREPARING
    private var stateStartTime: Long = -1
    /**
     * Because the channel is conflated, a sender never suspends and only the newest unread frame
     * is kept.
     */
    val frames: Channel<InputData> = Channel(Channel.CONFLATED)
    /**
     * True while a face chain's answer is awaited; onSuccess, onError and the end of each save
     * coroutine clear it.
     */
    @JvmField var pending = false
    // The frame loop's state under the names PreviewTextTask kind 2 reads.
    val events get() = frames
    var isProcessing
        get() = pending
        set(value) { pending = value }
    val handlers get() = stateHandlers
    val currentStatus get() = state
    private var saveJob: Job? = null
    private val searchHandler = ModeHandler(faceHandler, false)
    private val captureHandler = ModeHandler(challengeHandler, false)
    /**
     * The neutral and challenge counts grow only when a save returns true, savedCount counts
     * successful saves, and any failed save sets saveFailed.
     */
    private var neutralCount = 0
    private var challengeCount = 0
    private var savedCount = 0
    private var saveFailed = false
    private var steadyCount = 0
    private var retryCount = 0

    @JvmField var faceDetector: FaceDetector? = null

    /**
     * Registers one step on each of three chains; imageHandler gets none here.
     */
    init {
        faceHandler.handlers.add(searchHandler)
        challengeHandler.handlers.add(captureHandler)
        saveHandler.handlers.add(LivenessFrameChecker(saveHandler, getFilesUseCase))

        stateHandlers[PREPARING] = faceHandler
        stateHandlers[SEARCHING] = faceHandler
        stateHandlers[HOLD_STEADY] = faceHandler
        stateHandlers[NEUTRAL_CAPTURE] = faceHandler
        stateHandlers[CHALLENGE_CAPTURE] = challengeHandler
        stateHandlers[SAVING_IMAGES] = saveHandler
    }

    fun start() {
        // A second call while running does nothing, so restart clears started before calling this.
        if (started) return
        started = true

        state = PREPARING
        // Cancels any earlier loop so that only one coroutine reads frames.
        job?.cancel()
        job = launch {
            // One frame at a time: the next waits until the face chain answered and the last
            // picture was saved.
            for (input in frames) {
                val handler = stateHandlers[state]
                // A skipped frame is not retried; the loop waits for the next one from the
                // channel.
                if (handler == null || pending || saveJob?.isActive == true) continue
                // The face chains answer later, from the detector; the others before handle returns.
                val faces = handler === faceHandler || handler === challengeHandler
                pending = faces
                // Chains other than the face ones receive LivenessData with no bounding box,
                // holding only the frame's bitmap.
                val data: Any = if (faces) input else LivenessData(null, input.bitmap)
                // Rewinds the chain to its first step and stores the data it runs on.
                handler.position = 0
                handler.current = data
                // With no steps, the frame counts as an immediate success.
                if (handler.steps.isEmpty()) onSuccess(data) else handler.steps[0].handle(data)
            }
        }
        viewModel.stateEvent.value = LivenessState(state, "")
    }

    override fun onSuccess(data: Any?) {
        val frame = data as LivenessData?
        when (this.state) {
            PREPARING -> {
                state = SEARCHING
                viewModel.stateEvent.value = LivenessState(state, "")
            }

            SEARCHING -> {
                // steadyCount is never changed in this class, so the first success in SEARCHING
                // moves to HOLD_STEADY.
                if (steadyCount == 0) {
                    state = HOLD_STEADY
                    viewModel.stateEvent.value = LivenessState(state, "")
                    // Converts to milliseconds, for example 5_000_000_000 ns becomes 5000 ms.
                    stateStartTime = System.nanoTime() / 1000000
                }
            }

            HOLD_STEADY -> {
                val stateTimeDiff = System.nanoTime() / 1000000 - stateStartTime
                // A success more than two seconds after entering HOLD_STEADY moves on: one at 2001
                // ms does, one at 2000 ms does not.
                if (stateTimeDiff > 2000) {
                    state = NEUTRAL_CAPTURE
                    viewModel.stateEvent.value = LivenessState(state, "")
                    stateStartTime = -1
                }
            }

            NEUTRAL_CAPTURE -> {
                // Eight neutral frames are needed. A frame counts only when saveImage returns
                // true, and mid runs from 0 to 7.
                if (neutralCount == 8) {
                    // The switch happens on the success after the eighth counted save, not during
                    // that save.
                    state = CHALLENGE_CAPTURE
                    viewModel.stateEvent.value = LivenessState(state, "")
                    captureHandler.lastDetectedTime = searchHandler.lastDetectedTime
                } else if (frame != null) {
                    // onSuccess clears pending right after this launch, but the loop still skips
                    // frames while saveJob is active.
                    saveJob = launch(dispatcher) {
                        val savedFrame = LivenessData(frame.boundingBox, frame.bitmap)
                        // mid only advances when a save succeeds, so a failed save is tried again
                        // under the same mid with a later frame.
                        if (saveImage(savedFrame, false, neutralCount)) {
                            neutralCount++
                        }
                        pending = false
                    }
                }
            }

            CHALLENGE_CAPTURE -> {
                // Two smiling frames are needed, with mid 0 and 1.
                if (challengeCount == 2) {
                    state = SAVING_IMAGES
                    viewModel.stateEvent.value = LivenessState(state, "")
                } else if (frame != null) {
                    saveJob = launch(dispatcher) {
                        val savedFrame = LivenessData(frame.boundingBox, frame.bitmap)
                        if (saveImage(savedFrame, true, challengeCount)) {
                            challengeCount++
                        }
                        pending = false
                    }
                }
            }

            SAVING_IMAGES -> {
                // For example, with 8 neutral and 2 smiling frames counted, savedCount must reach
                // 10.
                if (savedCount == neutralCount + challengeCount) {
                    state = SUCCESS
                    viewModel.stateEvent.value = LivenessState(state, "")
                } else {
                    if (saveFailed) {
                        onError("Fail to save image")
                    } else {
                        // Logs only when a configuration exists and the log level's ordinal is at
                        // least 1.
                        if (SdkEnvironment.configuration != null && SdkEnvironment.logLevel!!.ordinal >= 1) {
                            Log.d("galtalorSdk", "Liveness: waiting to save all images")
                        }
                    }
                }
            }

            else ->  throw IllegalArgumentException("Invalid state: ${state.name}")
        }

        // Clears pending for every handled state, including the ones that just launched a save.
        pending = false
    }

    override fun onError(msg: String) {
        when (this.state) {
            PREPARING -> {
                // In PREPARING, these two messages clear the counters but keep the state; any
                // other error is treated as a success, which moves to SEARCHING.
                if (msg in listOf("NO_FACE_DETECTOR", "NULL_BITMAP")) {
                    neutralCount = 0
                    challengeCount = 0
                    pending = false
                    savedCount = 0
                    saveFailed = false
                } else {
                    onSuccess(null)
                }
            }
            else -> {
                // A frame without a smile is only dropped, and the counts and state stay as they
                // are.
                if (msg == "NON_SMILING_ERROR") {
                    pending = false
                    return
                }

                // Every other error clears all progress and returns to SEARCHING.
                neutralCount = 0
                challengeCount = 0
                pending = false
                savedCount = 0
                saveFailed = false
                this.state = SEARCHING
                // A missing face detector is only reported after three consecutive failures
                if (msg == "NO_FACE_DETECTOR") {
                    retryCount++
                    if (retryCount >= 3) {
                        retryCount = 0
                        viewModel.imageCount.value = 0
                        viewModel.stateEvent.value = LivenessState(state, msg)
                    }
                    return
                }

                // For example, two detector failures, then another error, then one detector
                // failure leave retryCount at 1.
                retryCount = 0
                viewModel.imageCount.value = 0
                viewModel.stateEvent.value = LivenessState(state, msg)
            }
        }
    }

    suspend fun saveImage(frame: LivenessData, smiling: Boolean, mid: Int): Boolean {
        // In saveMode each save waits first: 250 ms for smiling frames and 1500 ms for neutral
        // ones.
        if (saveMode) {
            val time = if (smiling) 250L else 1500L
            delay(time)
        }

        val bitmap = frame.bitmap
        // A missing bitmap is treated like an error: outside PREPARING, progress is cleared and
        // the state returns to SEARCHING.
        if (bitmap == null) {
            when (state) {
                PREPARING -> {
                    onSuccess(null)
                }

                else -> {
                    this.neutralCount = 0
                    this.challengeCount = 0
                    this.pending = false
                    this.savedCount = 0
                    this.saveFailed = false
                    this.state = SEARCHING
                    // postValue is used because this runs on the save dispatcher, which may not be
                    // the main thread.
                    viewModel.imageCount.postValue(0)
                    viewModel.stateEvent.postValue(LivenessState(state, ""))
                }
            }
            return false
        }

        val start = System.currentTimeMillis()
        val result = saveLivenessFileUseCase.saveLivenessFile(
            bitmap, smiling, mid, frame.boundingBox
        )
        val diff = System.currentTimeMillis() - start
        // A save taking 200 ms or more is logged when logging is enabled.
        if (diff >= 200) {
            if (SdkEnvironment.configuration != null && SdkEnvironment.logLevel!!.ordinal >= 1) {
                Log.d("galtalorSdk", "Liveness: Spending too much time to save image: $diff ms")
            }
        }
        // A failure is kept in saveFailed, which SAVING_IMAGES turns into onError.
        if (result) savedCount++ else saveFailed = true
        viewModel.imageCount.postValue(neutralCount + challengeCount)
        return result
    }

    /**
     * Sets LiveData through value, so it has to be called on the main thread.
     */
    fun reset() {
        // A save still running belongs to the old session and must not count in the new one.
        saveJob?.cancel()
        // Going through the setter also restores the default state routing.
        saveMode = false
        this.neutralCount = 0
        this.challengeCount = 0
        this.pending = false
        this.savedCount = 0
        this.saveFailed = false
        viewModel.imageCount.value = 0
        retryCount = 0
        // started and the frame loop are left untouched, so a running loop continues from
        // PREPARING on its next frame.
        this.state = PREPARING
        viewModel.stateEvent.value = LivenessState(state, "")
    }

    /** Starts the capture again after stopCapture, once the detector is attached. */
    fun restart() {
        reset()
        // Without a detector, restart only resets; with one, clearing started lets start cancel
        // the old loop and launch a new one.
        if (faceDetector != null) {
            started = false
            start()
        }
    }

    /**
     * Reroutes the states through the saveMode setter.
     */
    fun setHandlerMode(enabled: Boolean) {
        saveMode = enabled
    }

    /**
     * start cancels the loop held here and replaces it with a new one.
     */
    @JvmField var job: Job? = null

    /**
     * Launched coroutines have no parent job. They run on the main thread, where the state
     * LiveData is set, unless a dispatcher is passed, as the saves do.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
