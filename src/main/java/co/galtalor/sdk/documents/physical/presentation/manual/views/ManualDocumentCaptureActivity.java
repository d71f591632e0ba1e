/*
 * Runs a camera screen for photographing a physical document by hand. onCreate loads the native
 * idw-iq library and passes it the remote capture settings, sets the layout, reads the document
 * type from the launch intent, and hands the view model's state a callback built from
 * ViewActionLambda. Each time the activity resumes with the camera permission held, it binds the
 * CameraView to its lifecycle, picks a picture size from the document type's bounds and a 9:16
 * ratio, and installs a fresh DocumentPictureListener. Views and the view model live in LazyValue
 * fields that are resolved on first read.
 */
package co.galtalor.sdk.documents.physical.presentation.manual.views;

import androidx.appcompat.app.ActionBar;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.T_2;
import androidx.lifecycle.E_2;

import base.BindingActivity;

import app.clicks.CallbackDispatcher;

import co.galtalor.corelib.GaltaLorNativeCV;
import co.galtalor.sdk.core.utils.extensions.RemoteConfigsExtKt;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import app.documents.ClickActionListener;
import components.DocumentCaptureConfig;
import app.documents.DocumentPictureListener;
import app.documents.DocumentTypes;
import app.documents.ManualCaptureBindingInflater;
import app.documents.ManualCaptureViewFinder;
import components.ManualCaptureViewModel;
import app.documents.RemoteConfigState;
import components.SwitchMaps;
import components.TimeUtils;

import app.model.DocumentType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import lambdas.ViewActionLambda;

import lazyvalue.LazyValue;

import app.logging.LogLevel;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import app.util.SdkEnvironment;

public final class ManualDocumentCaptureActivity extends BindingActivity {
    public static final int STABILITY = 0;
    public static final int DEFAULT_VALUE = 0;
    public boolean stateFlag;
    public boolean started;
    public final LazyValue cameraView$delegate;
    public final LazyValue closeButton$delegate;
    public final LazyValue overlayView$delegate;
    public final ActivityResultLauncher permissionLauncher;
    public final LazyValue toolbar$delegate;
    public final LazyValue viewModel$delegate;

    /**
     * The result callback is registered while the object is built because Android only accepts
     * registration before the activity reaches STARTED. The five LazyValue fields compute nothing
     * here; every read of them happens after setContentView in onCreate.
     */
    public ManualDocumentCaptureActivity() {
        super(ManualCaptureBindingInflater.INSTANCE);
        ActivityResultLauncher launcher = registerForActivityResult(new T_2(4), new CallbackDispatcher(13, this));
        this.permissionLauncher = launcher;
        this.overlayView$delegate = new LazyValue(new ManualCaptureViewFinder(this, 0));
        this.cameraView$delegate = new LazyValue(new ManualCaptureViewFinder(this, 1));
        this.closeButton$delegate = new LazyValue(new ManualCaptureViewFinder(this, 2));
        this.toolbar$delegate = new LazyValue(new ManualCaptureViewFinder(this, 3));
        this.viewModel$delegate = new LazyValue(new ManualCaptureViewFinder(this, 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setConfigs only runs if the library loads. An UnsatisfiedLinkError is caught and logged,
        // so onCreate goes on to build the screen without native configs.
        try {
            System.loadLibrary("idw-iq");
            GaltaLorNativeCV.setConfigs(RemoteConfigsExtKt.toIqConfigs(RemoteConfigState.captureSettings));
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            String name = ManualDocumentCaptureActivity.class.getName();
            LogLevel logLevel = LogLevel.MINIMAL;
            // The debug line is written only when SdkEnvironment has an instance and its log level
            // ordinal is at least 1, so ordinal 0 stays silent.
            if (SdkEnvironment.instance != null) {
                LogLevel currentLevel = SdkEnvironment.logLevel;
                if (currentLevel.ordinal() >= 1) {
                    Log.d("sampleSdk", name.concat(": Can't initialize core lib"));
                }
            }
        }
        setContentView(2131492895);
        DocumentCaptureOverlay documentCaptureOverlay = (DocumentCaptureOverlay) this.overlayView$delegate.getValue();
        if (documentCaptureOverlay != null) {
            documentCaptureOverlay.start();
        }
        ((ImageView) this.closeButton$delegate.getValue()).setOnClickListener(new ClickActionListener(14, this));
        // A missing document_type extra falls back to index 20. The int is used directly as an
        // index into DocumentType.values(), so a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        Intent startIntent = getIntent();
        DocumentType intentDocumentType;
        if (startIntent != null) {
            intentDocumentType = DocumentType.values()[startIntent.getIntExtra("document_type", 20)];
        } else {
            intentDocumentType = null;
        }
        this.documentType = intentDocumentType;
        // Flag 128 keeps the screen on while the camera is open.
        getWindow().addFlags(128);
        Window window = getWindow();
        // The Integer.MIN_VALUE flag lets the window draw the system bar backgrounds, which
        // setStatusBarColor needs before the opaque black -16777216 (0xFF000000) takes effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-16777216);
        Intent intent = getIntent();
        // This replaces the type just read from document_type, so the type kept is whatever
        // DocumentTypes.getDocumentTypeFromIntent returns. Its string form becomes flowDocument,
        // or "null" if the call returns null.
        DocumentType currentType = this.documentType = DocumentTypes.getDocumentTypeFromIntent(intent);
        String flowDocument = String.valueOf(currentType);
        String time = TimeUtils.currentTime();
        // Flow start event data, sent through the events manager
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("flowStatus", "Start");
        map.put("flowName", "Document");
        map.put("flowDocument", flowDocument);
        map.put("sessionId", GaltalorEventsManager.sessionId);
        map.put("time", time);
        GaltalorEventsManager.trackFlow("Start", "Document", (HashMap) map);
        new LinkedHashMap<>();
        setSupportActionBar((Toolbar) this.toolbar$delegate.getValue());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(false);
        }
        E_2 state = ((ManualCaptureViewModel) this.viewModel$delegate.getValue()).state;
        ViewActionLambda stateAction = new ViewActionLambda(6, this);
        state.e(this, new CallbackDispatcher(14, stateAction));
    }

    /**
     * Only the home item is acted on. Returning true for every item reports all menu selections as
     * handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    /**
     * Runs after every resume. If the CAMERA check returns nonzero, it only requests the
     * permission with code 1, and the camera setup waits for a later resume where the check
     * returns 0. A denial ends the screen in onRequestPermissionsResult.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1);
        } else {
            DocumentCaptureOverlay documentCaptureOverlay = (DocumentCaptureOverlay) this.overlayView$delegate.getValue();
            if (documentCaptureOverlay != null) {
                documentCaptureOverlay.setDocumentCaptureEnabled(false);
            }
            // Binding the CameraView to this lifecycle lets it open and close the camera as the
            // activity starts and stops.
            LazyValue cameraViewLazy = this.cameraView$delegate;
            ((CameraView) cameraViewLazy.getValue()).setLifecycleOwner(this);
            CameraView view = (CameraView) cameraViewLazy.getValue();
            DocumentCaptureConfig captureConfig = ((ManualCaptureViewModel) this.viewModel$delegate.getValue()).captureConfig;
            DocumentType selectedType = captureConfig.documentType;
            SizeSelector minWidth;
            SizeSelector minHeight;
            SizeSelector maxWidth;
            SizeSelector maxHeight;
            // SwitchMaps turns the ordinal into a case label. Which DocumentType reaches case 1 is
            // therefore fixed by that table, not by enum order.
            switch (SwitchMaps.$SwitchMap$documenttype$DocumentType[selectedType.ordinal()]) {
                case 1:
                    // Size limits come from the remote configuration
                    minWidth = SizeSelectors.minWidth(RemoteConfigState.documentSizeSettings.getMinWidth());
                    minHeight = SizeSelectors.minHeight(RemoteConfigState.documentSizeSettings.getMinHeight());
                    maxWidth = SizeSelectors.maxWidth(RemoteConfigState.documentSizeSettings.getMaxWidth());
                    maxHeight = SizeSelectors.maxHeight(RemoteConfigState.documentSizeSettings.getMaxHeight());
                    break;
                // Every other type supplies its own bounds through its minWidth, minHeight,
                // maxWidth and maxHeight fields.
                default:
                    {
                        DocumentType type = captureConfig.documentType;
                        minWidth = SizeSelectors.minWidth(type.minWidth);
                        minHeight = SizeSelectors.minHeight(type.minHeight);
                        maxWidth = SizeSelectors.maxWidth(type.maxWidth);
                        maxHeight = SizeSelectors.maxHeight(type.maxHeight);
                        break;
                    }
            }
            SizeSelector sizeLimits = SizeSelectors.and(maxWidth, maxHeight, minHeight, minWidth);
            // A tolerance of 0 demands exactly 9:16 (0.5625). With 0.1, a size whose ratio is 0.6
            // passes because |0.6 − 0.5625| ≤ 0.1, while 3:4 (0.75) fails.
            SizeSelector exactRatio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.0F);
            SizeSelector nearRatio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.1F);
            // Prefer 9:16 sizes within the limits, then any 9:16 size, then the biggest one
            SizeSelector pictureSize = SizeSelectors.or(SizeSelectors.and(exactRatio, sizeLimits),
                    SizeSelectors.and(nearRatio, sizeLimits), exactRatio, nearRatio, SizeSelectors.biggest());
            // or() keeps the result of the first selector that returns any size, so the trailing
            // biggest() still yields a size when nothing is near 9:16. Listeners are cleared
            // before the DocumentPictureListener is added because this block runs on every resume
            // and would otherwise stack listeners.
            view.setPictureSize(pictureSize);
            ((CameraView) cameraViewLazy.getValue()).clearCameraListeners();
            ((CameraView) cameraViewLazy.getValue()).addCameraListener(new DocumentPictureListener(this, 0));
            // The shutter is armed again for this resume (after a retake in the preview, say).
            started = false;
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
        GaltalorEventsManager.trackScreen("ManualDocumentCaptureActivity");
    }
}
