/*
 * Runs the face liveness camera screen. onCreate reads the call type, flow and tutorial extras,
 * loads the native idw-iq library, and sets up the toolbar and back handling. It also sets
 * LivenessViewModel.timeoutMillis when the device lacks free storage or Google Play services,
 * hands LivenessViewUpdater callbacks to livenessState and frameCount, and starts a new
 * LivenessController. Once the camera permission is granted, in onPostResume or
 * onRequestPermissionsResult, a LivenessFrameProcessor is attached to the CameraView. onPause and
 * onDestroy call stopCapture, and onResume restarts the sensor listener, detection task and
 * preview polling while resumeEnabled is true.
 */
package co.galtalor.sdk.liveness.presentation.camera.views;

import androidx.appcompat.app.ActionBar;

import androidx.activity.result.ActivityResultLauncher;

import android.hardware.Sensor;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.O_2;
import androidx.fragment.app.T_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.Y_2;

import app.clicks.CallbackDispatcher;

import co.galtalor.corelib.GaltaLorNativeCV;
import co.galtalor.sdk.core.utils.extensions.RemoteConfigsExtKt;
import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import com.otaliastudios.cameraview.CameraView;

import app.documents.ActivityLivenessCameraBinding;
import app.documents.BaseActivity;
import app.documents.SensorErrorDetector;
import components.DefaultValueProvider;
import app.documents.LivenessState;
import documents.EventType;
import documents.EventSource;
import app.documents.LivenessCameraInflater;
import app.documents.LivenessFaceDetectionTask;
import app.documents.LivenessController;
import documents.ProgressStep;
import app.documents.LivenessViewModel;
import app.documents.LivenessViewUpdater;
import app.documents.PreviewPollCoroutine;
import app.documents.ProcessState;
import app.documents.RemoteConfigState;
import app.documents.SdkGlobals;
import app.documents.SequentialCallbackChain;
import app.documents.SuspendTask;
import components.TimeUtils;



import app.flow.CallType;
import app.flow.DocumentFlow;

import frameprocessing.LivenessFrameProcessor;

import app.integrity.IntentExtraReader;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import lazyvalue.LazyValue;

import app.logging.LogLevel;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import playservices.PlayServicesAvailability;
import playservices.PlayServicesLookup;

import app.provider.ProviderLambda;

import app.util.SdkEnvironment;

import insets.InsetsListener;

import androidx.core.view.ViewCompat;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LivenessActivity extends BaseActivity<ActivityLivenessCameraBinding> {
    public static final int STABILITY = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int COMPANION = 0;
    public byte[] frameBytes;
    /**
     * Stays null unless the call_type extra holds a value other than -1. A null value disables the
     * flow check in onResume.
     */
    public CallType callType;
    /**
     * Read from the flow extra in onCreate. onResume compares it with DocumentFlow.LIVENESS.
     */
    public DocumentFlow flowType;
    public boolean hasTutorialBefore;
    public final ActivityResultLauncher permissionLauncher;
    public final LazyValue defaultValueLazy;
    /**
     * When false, onResume skips re-registering the sensor listener, resetting detection and
     * restarting preview jobs. It starts true.
     */
    public boolean resumeEnabled;
    /**
     * Cleared the first time onResume passes the flow check, so that block runs at most once per
     * activity instance.
     */
    public boolean shouldCheckFlow;
    public final LazyValue viewModelLazy;
    /**
     * The SuspendTask kind 2 started with the camera. Each start cancels the one before, and the
     * frame processors are cleared before one is added, so resumes never stack them.
     */
    public Job announceJob;

    /**
     * The result launcher is registered during construction because Android rejects registration
     * after the activity reaches STARTED. The view model is built by ProviderLambda 9 on first
     * read.
     */
    public LivenessActivity() {
        super(LivenessCameraInflater.INSTANCE);
        this.permissionLauncher = registerForActivityResult(new T_2(4), new CallbackDispatcher(22, this));
        this.defaultValueLazy = new LazyValue(DefaultValueProvider.INSTANCE);
        this.resumeEnabled = true;
        this.shouldCheckFlow = true;
        this.viewModelLazy = new LazyValue(new ProviderLambda(9, this));
    }

    /**
     * Picks a string resource in two steps: the switch on hashCode narrows the message to one
     * candidate, and equals confirms it. A different string that shares the hash falls back to
     * 2131821009. For example, "TOO_FAR_ERROR" lands in case -1084930731, matches, and gives
     * 2131820837. The message must be non-null because hashCode is called on it.
     */
    public final String getErrorMessage(LivenessState error) {
        String message = error.message;
        int resId;
        switch (message.hashCode()) {
            case -1511733460:
                if (message.equals("DOWN_TILTED_FACE_ERROR")) {
                    resId = 2131820826;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -1497525798:
                if (message.equals("TOP_LEFT_EDGE_FACE_ERROR")) {
                    resId = 2131820839;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -1265600150:
                {
                    // Whether or not the message is NO_FACE_DETECTOR, this case resolves to the
                    // same fallback as an unknown message.
                    message.equals("NO_FACE_DETECTOR");
                    resId = 2131821009;
                    break;
                }
            case -1084930731:
                if (message.equals("TOO_FAR_ERROR")) {
                    resId = 2131820837;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -866643119:
                if (message.equals("LEFT_TILTED_FACE_ERROR")) {
                    resId = 2131820827;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -789536507:
                if (message.equals("RIGHT_EDGE_FACE_ERROR")) {
                    resId = 2131820834;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -751007515:
                if (message.equals("UP_TILTED_FACE_ERROR")) {
                    resId = 2131820841;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -612051161:
                if (message.equals("RECLINED_RIGHT_TILTED_FACE_ERROR")) {
                    resId = 2131820833;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -450915834:
                if (message.equals("RIGHT_TILTED_FACE_ERROR")) {
                    resId = 2131820835;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -278182361:
                if (message.equals("LOWER_RIGHT_EDGE_FACE_ERROR")) {
                    resId = 2131820831;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case -40557040:
                if (message.equals("RECLINED_LEFT_TILTED_FACE_ERROR")) {
                    resId = 2131820832;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case 275063163:
                if (message.equals("TOP_RIGHT_EDGE_FACE_ERROR")) {
                    resId = 2131820840;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case 424290222:
                if (message.equals("LOWER_LEFT_EDGE_FACE_ERROR")) {
                    resId = 2131820830;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case 437146536:
                if (message.equals("TOP_CENTER_EDGE_FACE_ERROR")) {
                    resId = 2131820838;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case 466404476:
                if (message.equals("LOWER_CENTER_EDGE_FACE_ERROR")) {
                    resId = 2131820829;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case 1516173584:
                if (message.equals("LEFT_EDGE_FACE_ERROR")) {
                    resId = 2131820828;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            case 2041632310:
                if (message.equals("TOO_CLOSE_ERROR")) {
                    resId = 2131820836;
                    break;
                } else {
                    resId = 2131821009;
                    break;
                }
            default:
                resId = 2131821009;
                break;
        }
        // getString resolves the id against the resources for the current configuration, including
        // locale.
        String string = getString(resId);
        return string;
    }

    public final String getStateMessage(app.documents.LivenessState state) {
        return getErrorMessage(new LivenessState(state.status, state.message));
    }

    // The names the result callback reads: capture on/off, the flow and the view model.
    public final boolean getCaptureEnabled() {
        return resumeEnabled;
    }

    public final void setCaptureEnabled(boolean enabled) {
        resumeEnabled = enabled;
    }

    public final DocumentFlow getFlow() {
        return flowType;
    }

    public final LivenessViewModel getViewModel() {
        return (LivenessViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // call_type holds an index into CallType.entries, with -1 marking no value. An index past
        // the end throws IndexOutOfBoundsException.
        if (getIntent().hasExtra("call_type")) {
            int callTypeIndex = getIntent().getIntExtra("call_type", -1);
            if (callTypeIndex != -1) {
                this.callType = CallType.entries.get(callTypeIndex);
            }
        }
        if (getIntent().hasExtra("flow")) {
            this.flowType = IntentExtraReader.read(getIntent(), "flow", DocumentFlow.class);
        }
        if (getIntent().hasExtra("has_tutorial_before")) {
            this.hasTutorialBefore = getIntent().getBooleanExtra("has_tutorial_before", false);
        }
        // If the library fails to load, the error is only logged (when the log level ordinal is at
        // least 1), and the screen starts without GaltaLorNativeCV configs.
        try {
            System.loadLibrary("idw-iq");
            GaltaLorNativeCV.setConfigs(RemoteConfigsExtKt.toIqConfigs(RemoteConfigState.captureSettings));
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            String name = LivenessActivity.class.getName();
            LogLevel logLevel = LogLevel.MINIMAL;
            if (SdkEnvironment.instance != null) {
                LogLevel currentLevel = SdkEnvironment.logLevel;
                if (currentLevel.ordinal() >= 1) {
                    Log.d("sampleSdk", name.concat(": Can't initialize core lib"));
                }
            }
        }
        setupView();
        setSupportActionBar((Toolbar) findViewById(2131296657));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeButtonEnabled(false);
        }
        ActivityLivenessCameraBinding binding = getBinding();
        InsetsListener listener = new InsetsListener(3);
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout, listener);
        getOnBackPressedDispatcher().addCallback(this, new O_2(this, 4));
        Window window = getWindow();
        // This flag lets the window draw system bar backgrounds, which the black status bar color
        // -16777216 (0xFF000000) needs.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-16777216);
        LazyValue viewModelLazy = this.viewModelLazy;
        LivenessViewModel viewModel = (LivenessViewModel) viewModelLazy.getValue();
        PlayServicesLookup playServices = PlayServicesAvailability.INSTANCE;
        File dataDirectory = Environment.getDataDirectory();
        StatFs fs = new StatFs(dataDirectory.getPath());
        // Free space in MB is available blocks × block size ÷ 1,048,576. For example, 2,000,000
        // blocks of 4,096 bytes give 8,192,000,000 ÷ 1,048,576 = 7,812.5, which passes. The Play
        // services status is fetched only when storage passes, and only a status of 0 counts.
        long blockSizeLong = fs.getBlockSizeLong();
        int status;
        int deviceCapable;
        // Requires more than 500 MB of free storage and available Google Play services
        if (fs.getAvailableBlocksLong() * blockSizeLong / 1.048576E06F > 500.0
                && (status = playServices.getStatus(this, PlayServicesLookup.VERSION_CODE)) != 16
                && status != 7 && status != 20 && status != 1 && status != 4 && status == 0) {
            deviceCapable = 1;
        } else {
            deviceCapable = 0;
        }
        // timeoutMillis is static, so the 10000 set here applies to every LivenessViewModel in
        // the process. Nothing in this class sets it back when a capable device is seen later.
        if (deviceCapable == 0) {
            LivenessViewModel.timeoutMillis = 10000;
        }
        E_2 livenessState = ((LivenessViewModel) viewModelLazy.getValue()).livenessState;
        LivenessViewUpdater stateUpdater = new LivenessViewUpdater(this, 0);
        livenessState.e(this, new CallbackDispatcher(23, stateUpdater));
        E_2 frameCount = ((LivenessViewModel) viewModelLazy.getValue()).frameCount;
        LivenessViewUpdater frameCountUpdater = new LivenessViewUpdater(this, 1);
        frameCount.e(this, new CallbackDispatcher(24, frameCountUpdater));
        String time = TimeUtils.currentTime();
        // Flow start event data, sent through the events manager
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("flowStatus", "Start");
        map.put("flowName", "Liveness");
        map.put("sessionId", GaltalorEventsManager.sessionId);
        map.put("time", time);
        GaltalorEventsManager.trackFlow("Start", "Liveness", (HashMap) map);
        new LinkedHashMap<>();
        // A new controller is built from the view model's picture store, file lister and
        // dispatcher, replacing any earlier one before detection starts.
        LivenessViewModel captureViewModel = (LivenessViewModel) viewModelLazy.getValue();
        captureViewModel.analyzer = new LivenessController(captureViewModel, captureViewModel.saveLivenessFileUseCase,
                captureViewModel.getFilesUseCase, captureViewModel.dispatcher);
        LivenessState preparingState = new LivenessState(ProcessState.PREPARING, "");
        captureViewModel.livenessState.i(preparingState);
        // Milliseconds come from System.nanoTime, a monotonic clock, divided by 1,000,000; for
        // example 7,500,000,000 ns becomes 7,500. The value only serves for elapsed time, not
        // wall-clock time.
        long nanoTime = System.nanoTime();
        long nanosPerMilli = 1000000;
        captureViewModel.startTimeMillis = nanoTime / nanosPerMilli;
        LivenessController detectionTask = captureViewModel.analyzer;
        if (detectionTask != null) {
            // A SensorErrorDetector marked true is appended to the task's callback chain before the
            // LivenessFaceDetectionTask coroutine is launched.
            SequentialCallbackChain callbackChain = detectionTask.faceHandler;
            SensorErrorDetector entry = new SensorErrorDetector(callbackChain, true);
            callbackChain.entries.add(entry);
            BuildersKt.launch(detectionTask, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivenessFaceDetectionTask(detectionTask, null, 0));
        }
        // The start time is taken again after the launch and overwrites the earlier value, so
        // elapsed time counts from after detection was started.
        LivenessViewModel startedViewModel = (LivenessViewModel) viewModelLazy.getValue();
        startedViewModel.startTimeMillis = System.nanoTime() / nanosPerMilli;
    }

    /**
     * stopCapture runs here as well as in onPause, so the view model is stopped on whichever of
     * the two is reached.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((LivenessViewModel) this.viewModelLazy.getValue()).stopCapture();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    /**
     * Capture stops whenever the activity leaves the foreground. onResume restarts it only while
     * resumeEnabled is true.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((LivenessViewModel) this.viewModelLazy.getValue()).stopCapture();
    }

    /**
     * With the CAMERA check at 0, binds the CameraView to this lifecycle, puts a
     * LivenessFrameProcessor in place of any earlier one, and relaunches SuspendTask kind 2.
     * Otherwise it requests CAMERA with code 1, whose answer arrives in onRequestPermissionsResult.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            ActivityLivenessCameraBinding binding = getBinding();
            CameraView cameraView = binding.cameraView;
            cameraView.setLifecycleOwner(this);
            cameraView.clearFrameProcessors();
            cameraView.addFrameProcessor(new LivenessFrameProcessor(binding, this, 1));
            if (this.announceJob != null) {
                this.announceJob.cancel(null);
            }
            this.announceJob = BuildersKt.launch(Y_2.f(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(this, null, 2));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
        }
    }

    /**
     * Only request code 1 with a non-empty result whose first entry is 0 (granted) proceeds. An
     * empty array, which Android delivers when the request is interrupted, or a denial shows a
     * short toast and finishes the activity. On success the camera setup from onPostResume is
     * repeated.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1 || grantResults.length == 0 || grantResults[0] != 0) {
            Toast.makeText(this, getString(2131820960), 0).show();
            finish();
        } else {
            ActivityLivenessCameraBinding binding = getBinding();
            CameraView cameraView = binding.cameraView;
            cameraView.setLifecycleOwner(this);
            cameraView.clearFrameProcessors();
            cameraView.addFrameProcessor(new LivenessFrameProcessor(binding, this, 1));
            if (this.announceJob != null) {
                this.announceJob.cancel(null);
            }
            this.announceJob = BuildersKt.launch(Y_2.f(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(this, null, 2));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumeEnabled) {
            LivenessViewModel viewModel = (LivenessViewModel) this.viewModelLazy.getValue();
            Sensor sensor = viewModel.accelerometer;
            // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL, and the view model itself is the
            // listener.
            viewModel.sensorManager.registerListener(viewModel, sensor, 3);
            // The detection task exists only after onCreate built it, hence the null check before
            // the restart (onPause stopped it).
            LivenessController detectionTask = viewModel.analyzer;
            if (detectionTask != null) {
                detectionTask.restart();
            }
            // Any running preview job is cancelled and cleared before a new one is stored, so
            // repeated resumes keep a single job in previewJob. The second PreviewPollCoroutine
            // (kind 1) is launched without being stored.
            Job previewJob = viewModel.job;
            if (previewJob != null) {
                previewJob.cancel(null);
                viewModel.job = null;
            }
            viewModel.job = BuildersKt.launch(Y_2.g(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviewPollCoroutine(viewModel, null, 0));
            BuildersKt.launch(Y_2.g(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviewPollCoroutine(viewModel, null, 1));
        }
        // Runs only while shouldCheckFlow is set, a call type was read from the intent, and the
        // flow is LIVENESS.
        if (this.shouldCheckFlow && this.callType != null && this.flowType == DocumentFlow.LIVENESS) {
            CoroutineContext coroutineContext = SdkGlobals.coroutineContext;
            EventType[] flowEvents = EventType.values();
            EventSource[] flowEventStatuses = EventSource.values();
            ProgressStep step = ProgressStep.STEPS;
            this.shouldCheckFlow = false;
        }
    }
}
