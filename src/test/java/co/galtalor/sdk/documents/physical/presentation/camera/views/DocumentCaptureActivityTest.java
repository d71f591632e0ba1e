/*
 * Drives the automatic document capture screen for an RG front under Robolectric. Each test picks
 * the scene the camera shows through CameraView.setSource, launches DocumentCaptureActivity with
 * start, then runs the main looper with waitFor until a quality tip, a fragment or a started
 * preview appears, and reads step states from the CaptureViewState binding. setUp grants the
 * camera, reports free storage and sets an auth key. tearDown puts back the static source,
 * fallback flag, timeout and event recording, because these fields outlive a test and would
 * otherwise carry into the next one.
 */
package co.galtalor.sdk.documents.physical.presentation.camera.views;

import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.blurred;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.document;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.freeStorage;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.saved;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import app.documents.CaptureViewModel;
import app.events.GaltalorEvent;
import app.documents.SdkGlobals;
import app.documents.TutorialFragment;
import app.integrity.AuthKeyStore;
import app.model.DocumentType;
import capture.CaptureViewState;
import capture.StepState;
import co.galtalor.sdk.R;
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity;
import co.galtalor.sdk.metrics.events.SentEvents;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentCaptureActivityTest {
    private Application app;
    private DocumentCaptureActivity activity;
    /**
     * The first intent the screen started, kept here because getNextStartedActivity removes the
     * intent it returns, so a second call would give null.
     */
    private Intent preview;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        freeStorage();
        AuthKeyStore.authKey = "capture-test-key";
    }

    @After
    public void tearDown() {
        CameraView.setSource(null);
        SdkGlobals.fallbackEnabled = false;
        // Puts back 15000 ms after fallbackTimer_switchesToTheManualShutter sets the timeout to 0.
        CaptureViewModel.timeoutMs = 15000;
        SentEvents.stop();
    }


    /**
     * The scene must be set before setup(), which takes the activity through create, start and
     * resume, so the first frames already show it. The document type goes in as its ordinal under
     * "document_type".
     */
    private CaptureViewState start(Bitmap scene) {
        CameraView.setSource(scene);
        Intent intent = new Intent(app, DocumentCaptureActivity.class).putExtra("document_type", DocumentType.RG_FRONT.ordinal());
        activity = Robolectric.buildActivity(DocumentCaptureActivity.class, intent).setup().get();
        return (CaptureViewState) activity.getBinding();
    }

    private boolean previewStarted() {
        ShadowActivity shadow = shadowOf(activity);
        // Once an intent is held, later calls return true without asking the shadow again. This
        // lets it serve both as a waitFor condition and in assertFalse after a failed check.
        preview = preview != null ? preview : shadow.getNextStartedActivity();
        return preview != null;
    }

    private String tip() {
        return ((TextView) activity.findViewById(R.id.quality_tip_text)).getText().toString();
    }

    @Test
    public void documentInFrame_passesTheChecks_savesThePicture_andOpensThePreview() throws Exception {
        // Grey 235 gives a bright card on a table of 235/8 = 29, with text lines of 235/5 = 47.
        CaptureViewState view = start(document(1080, 1920, 235));

        waitFor("the preview", 30000, this::previewStarted);

        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(DocumentType.RG_FRONT.ordinal(), preview.getIntExtra("document_type", -1));
        // The default true makes this pass only when the extra is present and false.
        assertFalse(preview.getBooleanExtra("documentFallbackEnabled", true));
        assertEquals(StepState.SUCCESS, view.qualityChecksBar.checkView.brightnessStep.state);
        Bitmap saved = saved(app);
        assertEquals(1080, saved.getWidth());
        assertEquals(1920, saved.getHeight());
    }

    @Test
    public void launch_logsTheStartOfTheDocumentFlow() {
        // Recording starts before the launch so the flow start is the first event, at index 0.
        List<GaltalorEvent> sent = SentEvents.record();
        start(document(1080, 1920, 50));

        GaltalorEvent start = sent.get(0);
        assertEquals("flow", start.type);
        assertEquals("Start", start.data.get("flowStatus"));
        assertEquals("Document", start.data.get("flowName"));
        assertEquals("RG_FRONT", start.data.get("flowDocument"));
    }

    @Test
    public void deniedCamera_endsTheScreen() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        start(document(1080, 1920, 235));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A grant of -1 is PackageManager.PERMISSION_DENIED. The screen must finish and toast the
        // string with that resource id.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(2131820960), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void darkFrame_failsTheLightCheck_andTakesNoPicture() throws Exception {
        // Grey 50 gives a card of 50 on a table of 6, with lines of 10.
        CaptureViewState view = start(document(1080, 1920, 50));

        waitFor("the light tip", 20000, () -> tip().equals(activity.getString(R.string.quality_tip_light)));

        assertEquals(StepState.READY, view.qualityChecksBar.checkView.positionStep.state);
        assertEquals(StepState.ENABLED, view.qualityChecksBar.checkView.lightStep.state);
        assertFalse(previewStarted());
    }

    @Test
    public void blurredFrame_failsTheSharpnessCheck() throws Exception {
        // The card is 900 x 638 with 21-pixel lines every 63. Shrinking by 24 leaves 45 x 80
        // pixels, where each line is under one pixel, so the text is lost when scaled back.
        CaptureViewState view = start(blurred(document(1080, 1920, 235)));

        waitFor("the blur tip", 20000, () -> tip().equals(activity.getString(R.string.quality_tip_blur)));

        assertEquals(StepState.DISABLED, view.qualityChecksBar.checkView.brightnessStep.state);
        assertFalse(previewStarted());
    }

    @Test
    public void fallbackTimer_switchesToTheManualShutter() throws Exception {
        SdkGlobals.fallbackEnabled = true;
        // A zero timeout lets the fallback start at once. With the blurred scene the automatic
        // checks do not pass, so the only way to the preview is the manual shutter.
        CaptureViewModel.timeoutMs = 0;
        CaptureViewState view = start(blurred(document(1080, 1920, 235)));

        // An added fragment marks the switch to the manual mode, and the first one must be the
        // tutorial.
        waitFor("the manual fallback", 10000, () -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TutorialFragment);
        assertEquals(View.VISIBLE, view.resultPanel.root.getVisibility());
        assertEquals(View.GONE, view.qualityChecksBar.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        view.resultPanel.icon.performClick();
        waitFor("the preview", 20000, this::previewStarted);

        // With a default of false, the extra must be present and true after the manual shot.
        assertTrue(preview.getBooleanExtra("documentFallbackEnabled", false));
        assertTrue(new File(app.getFilesDir(), DocumentType.RG_FRONT.fileName).length() > 0);
    }
}
