/*
 * Hosts the camera screen for capturing a physical document. The constructor registers the
 * permission result handler and defers creating the view model. onCreate reads the document type
 * from the intent, sets up the window and toolbar, starts the state coroutine, runs the integrity
 * check and subscribes to the view model's result. onPause and onResume share the view model's
 * capture job and quality monitor: both cancel and stop them, and onResume then restarts the
 * monitor and a new capture job, so only one set runs while the screen is in front. onDestroy
 * cancels the view model's work.
 */
package co.galtalor.sdk.documents.physical.presentation.camera.views;

import app.model.DocumentType;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import integrity.IntegrityHelper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.fragment.app.T_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.Y_2;

import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import app.clicks.CallbackDispatcher;

import capture.ActivityCallback;
import app.documents.CaptureSetup;
import app.documents.CaptureViewModel;
import capture.CaptureViewState;
import app.documents.ResultStatus;
import app.documents.DeviceInfo;
import app.documents.DocumentCaptureInflater;
import app.documents.DocumentCaptureStateCoroutine;
import app.documents.DocumentTypes;
import app.documents.DocumentQualityMonitor;
import app.documents.PreviewTextTask;
import capture.ResultCallback;
import app.documents.SuspendTask;
import app.documents.TaggedValue;

import base.BaseActivity;

import androidx.appcompat.app.ActionBar;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Activity View for document capture.
 */
public final class DocumentCaptureActivity extends BaseActivity {
    public static final int $stable;
    public static final int stable = 0;
    public static final int initialCode = 0;
    public final ActivityResultLauncher permissionLauncher;
    public final Lazy viewModel$delegate;
    public final Lazy viewModel;

    static {
        $stable = 0;
    }

    public DocumentCaptureActivity() {
        super(DocumentCaptureInflater.INSTANCE);
        // Registration is done in the constructor because AndroidX only accepts result
        // registrations before the activity reaches the STARTED state.
        ActivityResultLauncher permissionLauncher = registerForActivityResult(new T_2(4), new ResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(permissionLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = permissionLauncher;
        // The view model is not built here; CaptureSetup supplies it when the lazy is first read
        // in onCreate.
        this.viewModel$delegate = LazyKt.lazy(new CaptureSetup(this, 1));
        this.viewModel = this.viewModel$delegate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // initViews runs before the quality bar and toolbar are read through binding() below.
        initViews();

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

        DocumentType documentType;
        // This value is sent in the start event and stored on the view model as capturedData. The
        // bar message below uses the type re-read from the int extra instead.
        DocumentType intentDocumentType = DocumentTypes.getDocumentTypeFromIntent(intent);

        GaltalorEventsManager eventsManager = GaltalorEventsManager.INSTANCE;
        String documentTypeString = intentDocumentType.toString();

        eventsManager.getClass();
        Intrinsics.checkNotNullParameter(documentTypeString, "documentType");
        String time = DeviceInfo.getCurrentTime();
        // Start-of-flow event fields, in insertion order, with the shared session id and the
        // current device time.
        Map eventData = new LinkedHashMap();
        eventData.put("flowStatus", "Start");
        eventData.put("flowName", "Document");
        eventData.put("flowDocument", documentTypeString);
        eventData.put("sessionId", GaltalorEventsManager.sessionId);
        eventData.put("time", time);
        GaltalorEventsManager.trackFlow("Start", "Document", (HashMap) eventData);

        new LinkedHashMap();

        Intent extrasIntent = getIntent();
        if (extrasIntent != null) {
            // The int extra is used as an ordinal index into DocumentType.values(). When the extra
            // is absent, the default 20 is the index.
            documentType = DocumentType.values()[extrasIntent.getIntExtra("document_type", 20)];
        } else {
            documentType = null;
        }
        currentDocumentType = documentType;

        ((CaptureViewState) binding()).qualityChecksBarView.setMessageByDocType(currentDocumentType);

        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");

        // Draw the system bar backgrounds in black.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-16777216);

        setSupportActionBar(((CaptureViewState) binding()).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // getInsetsController exists only from API 30, so older devices use a window flag instead.
        // From 30 on, the status bars are hidden through the controller when one is returned.
        if (sdkInt < 30) {
            getWindow().setFlags(1024, 1024);
        } else {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        // Keep the screen on while capturing.
        getWindow().addFlags(128);

        BuildersKt.launch(Y_2.f(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCaptureStateCoroutine(this, null, 0));

        IntegrityHelper.verify(this, new CaptureSetup(this, 0), new ActivityCallback(this, 0));

        Lazy viewModelLazy = this.viewModel$delegate;
        ((CaptureViewModel) viewModelLazy.getValue()).capturedData = intentDocumentType;
        CaptureViewModel viewModel = (CaptureViewModel) viewModelLazy.getValue();
        // lastCaptureTime is in milliseconds from System.nanoTime; for example, 5000000000 ns
        // gives 5000. It is stamped only when the view model is not already running, so a running
        // view model keeps its earlier value.
        if (!viewModel.running) {
            viewModel.lastCaptureTime = System.nanoTime() / 1000000;
        }
        E_2 liveData = ((CaptureViewModel) viewModelLazy.getValue()).result;
        ActivityCallback activityCallback = new ActivityCallback(this, 1);
        // Results are observed with this activity as the lifecycle owner, through a
        // CallbackDispatcher that wraps ActivityCallback. onResume pushes the monitor's initial
        // state into this same result.
        liveData.e(this, new CallbackDispatcher(12, activityCallback));
        getOnBackPressedDispatcher().addCallback(this, new O_2(this, 5));
    }

    @Override
    public final void onDestroy() {
        // The view model's work is cancelled only after the superclass teardown has run.
        super.onDestroy();
        ((CaptureViewModel) this.viewModel$delegate.getValue()).cancel();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the home item is acted on. The method returns true for every item, so none falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // finish() runs only when mBackStack is empty and mTransitioningOp is null. For
            // example, two entries in mBackStack give a size of 2, and the activity stays open.
            int size = fragmentManager.mBackStack.size();
            if (fragmentManager.mTransitioningOp != null)
                size++;
            if (size == 0)
                finish();
        }

        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        CaptureViewModel host = (CaptureViewModel) this.viewModel$delegate.getValue();
        // The capture job is cancelled and then forgotten, so onResume can start a new one and a
        // second pause cancels nothing more.
        Job oldJob = host.captureJob;
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        host.captureJob = null;

        // The monitor is stopped but kept, and onResume reuses the same instance instead of
        // creating another.
        DocumentQualityMonitor uploader = host.uploader;
        if (uploader != null) {
            uploader.stop("");
        }
    }

    /**
     * A denied camera (or an interrupted request, which has no results) shows a short toast and
     * ends the screen, as the liveness screen does, instead of asking again on every resume.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && (grantResults.length == 0 || grantResults[0] != 0)) {
            Toast.makeText(this, getString(2131820960), 0).show();
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any result other than 0 (PERMISSION_GRANTED) triggers the system request with request
        // code 1, answered in onRequestPermissionsResult. The rest of the method runs without
        // waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.CAMERA" }, 1);
        }
        Lazy viewModelLazy = this.viewModel$delegate;
        CaptureViewModel host = (CaptureViewModel) viewModelLazy.getValue();
        // This repeats the onPause teardown, so resuming never leaves an older capture job or
        // monitor run alongside the ones started below.
        Job oldJob = host.captureJob;
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        host.captureJob = null;

        DocumentQualityMonitor uploader = host.uploader;
        if (uploader != null) {
            uploader.stop("");
        }

        CaptureViewModel vm = (CaptureViewModel) viewModelLazy.getValue();
        // The monitor is created once per view model and reused on every later resume.
        if (vm.uploader == null) {
            vm.uploader = new DocumentQualityMonitor(vm);
        }

        DocumentQualityMonitor monitor = vm.uploader;
        if (monitor != null) {
            TaggedValue value;
            // A running view model restarts the monitor in FALLBACK; otherwise it starts in
            // CHECKING_QUALITY.
            if (vm.running) {
                value = new TaggedValue(ResultStatus.FALLBACK, null);
            } else {
                value = new TaggedValue(ResultStatus.CHECKING_QUALITY, null);
            }

            // While pending is true, the monitor is not restarted. This block sets pending, so a
            // later resume skips the restart unless pending is cleared elsewhere.
            if (!monitor.pending) {
                monitor.pending = true;
                monitor.state = value;

                // Any earlier preview task is cancelled before the new launch, so at most one
                // PreviewTextTask belongs to this monitor.
                Job previousJob = monitor.job;
                if (previousJob != null) {
                    previousJob.cancel(null);
                    monitor.job = null;
                }

                monitor.job = BuildersKt.launch(monitor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PreviewTextTask(monitor, null, 1));

                CaptureViewModel monitorHost = monitor.host;
                TaggedValue state = monitor.state;
                Intrinsics.checkNotNullParameter(state, "state");
                // The initial state is published to the view model's result, where the observer
                // registered in onCreate receives it.
                monitorHost.result.g(state);
            }
        }

        // The new capture job is stored so that the next onPause or onResume can cancel it.
        vm.captureJob = BuildersKt.launch(Y_2.g(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendTask(vm, null, 0));
    }
}
