/*
 * Tests the liveness camera screen under Robolectric with drawn selfies fed through
 * CameraView.setSource. start sets the source, optionally grants the camera, and launches
 * LivenessActivity through a kept controller. runUntil then steps the main looper in 40 ms slices
 * while real threads work. It stops once the view model's LivenessState, the status text or a
 * started activity shows the expected outcome. setUp fixes the remote-config thresholds and an
 * auth key. tearDown clears the source, stops event recording, and pauses, stops and destroys the
 * activity if one was built.
 */
package co.galtalor.sdk.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.documents.LivenessState;
import app.documents.LivenessViewModel;
import app.documents.ProcessState;
import app.documents.RemoteConfigState;
import app.events.GaltalorEvent;
import app.integrity.AuthKeyStore;
import app.flow.DocumentFlow;
import app.model.DocumentType;


import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;
import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity;
import co.galtalor.sdk.metrics.events.SentEvents;

import com.otaliastudios.cameraview.CameraView;


import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The liveness camera: frames from the camera stand-in go through the sensor, face and position checks, are saved, and open the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivenessCaptureTest {
    /**
     * Kept so tearDown and the pause and resume tests can move the same activity through its
     * lifecycle.
     */
    private ActivityController<LivenessActivity> controller;

    /** A 480x640 selfie: a skin-toned face with open eyes and a wide (smiling) mouth, faceWidth pixels wide, on a blue wall. */
    static Bitmap face(int faceWidth) {
        // For face(220) the oval is 220 x 286, from (130, 177) to (350, 463). The eyes are
        // 17.6-pixel circles at y 285.7 and x 196 and 284, and the mouth spans x 174 to 306.
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 70, 160));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float w = faceWidth;
        // Height is 1.3 times width, so face(70) is 70 x 91, a small part of the 480 x 640 frame.
        float h = faceWidth * 1.3f;
        RectF box = new RectF(240 - w / 2, 320 - h / 2, 240 + w / 2, 320 + h / 2);
        paint.setColor(Color.rgb(224, 172, 105));
        canvas.drawOval(box, paint);
        paint.setColor(Color.rgb(30, 20, 20));
        canvas.drawCircle(box.left + 0.3f * w, box.top + 0.38f * h, 0.08f * w, paint);
        canvas.drawCircle(box.left + 0.7f * w, box.top + 0.38f * h, 0.08f * w, paint);
        canvas.drawOval(new RectF(box.left + 0.2f * w, box.top + 0.72f * h, box.left + 0.8f * w, box.top + 0.82f * h), paint);
        return bitmap;
    }

    /** Runs the main looper's clock no faster than real time (the camera and the saves run on real threads) until the condition holds. */
    static void runUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        // The 1000L makes the deadline sum a long. The condition is checked only after a step, so
        // even one true at the start waits 40 ms.
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; ) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Fixed values for smile score, face distance range, centering and the three Euler limits.
     * tearDown does not reset them, so every test in the class runs with these numbers.
     */
    static void serverLimits() {
        RemoteConfigState.smileScore = 0.7f;
        RemoteConfigState.minFaceDistanceThreshold = 0.2;
        RemoteConfigState.maxFaceDistanceThreshold = 0.8;
        RemoteConfigState.horizontalCenterFaceThreshold = 0.15;
        RemoteConfigState.verticalCenterFaceThreshold = 0.15;
        RemoteConfigState.eulerThresholdX = 15;
        RemoteConfigState.eulerThresholdY = 15;
        RemoteConfigState.eulerThresholdZ = 15;
    }

    @Before
    public void setUp() {
        AuthKeyStore.authKey = "liveness-test";
        serverLimits();
    }

    @After
    public void tearDown() {
        CameraView.setSource(null);
        SentEvents.stop();
        if (controller != null) {
            // Pause, stop and destroy end the activity even when a test left it resumed.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Without cameraGranted the permission stays denied, so the screen asks for it on launch, as
     * deniedCameraEndsTheScreen checks.
     */
    private LivenessActivity start(Bitmap source, boolean cameraGranted) {
        CameraView.setSource(source);
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivenessActivity.class)
                .putExtra("call_type", 1).putExtra("flow", DocumentFlow.LIVENESS);
        controller = Robolectric.buildActivity(LivenessActivity.class, intent).setup();
        return controller.get();
    }

    private static LivenessState state(LivenessActivity activity) {
        return (LivenessState) activity.getViewModel().livenessState.getValue();
    }

    private static String statusText(LivenessActivity activity) {
        return ((TextView) activity.getBinding().statusText).getText().toString();
    }

    @Test
    public void faceIsCapturedSavedAndPreviewed() throws Exception {
        LivenessActivity activity = start(face(220), true);
        ShadowActivity shadow = shadowOf(activity);
        // The wait uses peek so the started intent is still there to take on the next line.
        runUntil(() -> shadow.peekNextStartedActivityForResult() != null, 60);

        Intent preview = shadow.getNextStartedActivityForResult().intent;
        assertEquals(LivenessPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(DocumentFlow.LIVENESS, preview.getSerializableExtra("flow"));
        // Captured with the face checks, not in the timed-out fallback.
        assertFalse(preview.getBooleanExtra("livenessFallbackEnabled", true));
        LivenessViewModel viewModel = activity.getViewModel();
        // The 8 serious and 2 smile frame files listed for the session must all be non-empty; a
        // missing file has length 0 and fails.
        for (File frame : viewModel.getFilesUseCase.session.sdkTask.listNumberedFiles(DocumentType.LIVENESS_FRAME_SERIOUS, 8)) {
            assertTrue(frame + " saved", frame.length() > 0);
        }
        for (File frame : viewModel.getFilesUseCase.session.sdkTask.listNumberedFiles(DocumentType.LIVENESS_FRAME_SMILE, 2)) {
            assertTrue(frame + " saved", frame.length() > 0);
        }
        assertEquals(ProcessState.SUCCESS, state(activity).status);

        // The preview confirms: the capture screen ends with the liveness code.
        shadow.receiveResult(preview, 8, null);
        // Idles the main looper so work queued by the result runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(8, shadow.getResultCode());
    }

    @Test
    public void pauseDuringATimedOutSaveDropsThatSave() throws Exception {
        LivenessActivity activity = start(face(220), true);
        // The timeout is static, so it is put back in finally even when an assertion fails.
        int timeout = LivenessViewModel.timeoutMillis;
        // Timed out at once: every frame is saved without the face checks, each save waiting 1.5 s first.
        LivenessViewModel.timeoutMillis = 0;
        try {
            runUntil(() -> state(activity).status == ProcessState.NEUTRAL_CAPTURE, 20);
            // The activity is paused 400 ms into the first 1.5 s wait. 2500 ms later that wait
            // would have ended, so a saved file then would mean the pause did not drop it.
            long saving = System.currentTimeMillis() + 400;
            runUntil(() -> System.currentTimeMillis() >= saving, 5);
            controller.pause();
            long after = System.currentTimeMillis() + 2500;
            runUntil(() -> System.currentTimeMillis() >= after, 5);

            // The pause takes the state from NEUTRAL_CAPTURE back to PREPARING.
            assertEquals(ProcessState.PREPARING, state(activity).status);
            File first = activity.getViewModel().getFilesUseCase.session.sdkTask.listNumberedFiles(DocumentType.LIVENESS_FRAME_SERIOUS, 8).get(0);
            assertFalse(first + " saved after the pause", first.exists());
        } finally {
            LivenessViewModel.timeoutMillis = timeout;
        }
    }

    @Test
    public void noFaceIsReported() throws Exception {
        // The same blue as the selfie background, with no face drawn.
        Bitmap wall = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        wall.eraseColor(Color.rgb(40, 70, 160));
        LivenessActivity activity = start(wall, true);
        // The message is a code string. The status stays SEARCHING, and the text must be the
        // string with the given resource id.
        runUntil(() -> "NO_FACE_ERROR".equals(state(activity).message), 20);
        assertEquals(ProcessState.SEARCHING, state(activity).status);
        assertEquals(activity.getString(2131821009), statusText(activity));
    }

    @Test
    public void smallFaceIsTooFar() throws Exception {
        LivenessActivity activity = start(face(70), true);
        runUntil(() -> "TOO_FAR_ERROR".equals(state(activity).message), 20);
        assertEquals(activity.getString(2131820837), statusText(activity));
    }

    @Test
    public void tiltedFaceIsToldWhichWayItTurned() {
        // No camera is granted and no frames are needed, because getErrorMessage is called with
        // hand-built states for left and right tilt.
        LivenessActivity activity = start(face(220), false);
        assertEquals(activity.getString(2131820827), activity.getErrorMessage(new LivenessState(ProcessState.SEARCHING, "LEFT_TILTED_FACE_ERROR")));
        assertEquals(activity.getString(2131820835), activity.getErrorMessage(new LivenessState(ProcessState.SEARCHING, "RIGHT_TILTED_FACE_ERROR")));
    }

    @Test
    public void deniedCameraEndsTheScreen() {
        LivenessActivity activity = start(face(220), false);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(2131820960), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchLogsTheStartOfTheLivenessFlow() {
        List<GaltalorEvent> sent = SentEvents.record();
        start(face(220), false);

        GaltalorEvent start = sent.get(0);
        assertEquals("flow", start.type);
        assertEquals("Start", start.data.get("flowStatus"));
        assertEquals("Liveness", start.data.get("flowName"));
    }

    @Test
    public void resumingAgainKeepsOneFrameProcessorAndOneAnnouncer() {
        LivenessActivity activity = start(face(220), true);
        // The children of the lifecycle scope's Job count the coroutines running there, counted
        // once after the first resume.
        Job scope = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(activity).getCoroutineContext());
        int tasks = SequencesKt.count(scope.getChildren());

        // Two pause and resume cycles follow. Afterwards there must be one frame processor, read
        // by reflection from the camera view's processors field, and no more scope children than
        // before.
        controller.pause().resume();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        List<?> processors = ReflectionHelpers.getField(activity.getBinding().cameraView, "processors");
        assertEquals(1, processors.size());
        assertEquals(tasks, SequencesKt.count(scope.getChildren()));
    }
}
