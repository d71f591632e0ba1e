/*
 * Drives the manual document capture screen for an RG front. Pressing the shutter saves a picture
 * and opens the preview, and the preview's result is passed back. Launch logs the flow start, and
 * a refused camera ends the screen. start sets an auth key and launches with the type's ordinal
 * under "document_type". Only the shutter test grants the camera and reports free storage, so the
 * other tests launch without the permission.
 */
package co.galtalor.sdk.documents.physical.presentation.manual.views;

import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.document;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.freeStorage;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.saved;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import app.events.GaltalorEvent;
import app.integrity.AuthKeyStore;
import app.model.DocumentType;
import co.galtalor.sdk.R;
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity;
import co.galtalor.sdk.metrics.events.SentEvents;

import com.otaliastudios.cameraview.CameraView;

import java.util.List;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualDocumentCaptureActivityTest {
    /**
     * Set inside the waitFor condition, because getNextStartedActivity removes the intent it
     * returns.
     */
    private Intent preview;

    @After
    public void tearDown() {
        CameraView.setSource(null);
        SentEvents.stop();
    }

    private static ManualDocumentCaptureActivity start() {
        AuthKeyStore.authKey = "manual-test-key";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualDocumentCaptureActivity.class)
                .putExtra("document_type", DocumentType.RG_FRONT.ordinal());
        return Robolectric.buildActivity(ManualDocumentCaptureActivity.class, intent).setup().get();
    }

    @Test
    public void shutter_savesAPictureWithinTheTypeBounds_andPassesOnTheFinishedStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        freeStorage();
        // A 4K sensor: only its half-size 9:16 picture fits an ID card's 720-1440 x 1280-2560 bounds.
        CameraView.setSource(document(2160, 3840, 235));
        ManualDocumentCaptureActivity activity = start();

        activity.findViewById(R.id.capture_button).performClick();
        waitFor("the preview", 20000, () -> (preview = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(DocumentType.RG_FRONT.ordinal(), preview.getIntExtra("document_type", -1));
        Bitmap saved = saved(app);
        assertEquals(1080, saved.getWidth());
        assertEquals(1920, saved.getHeight());

        // Result code 10 from the preview must make this screen finish with the same code, passing
        // the finished step on.
        shadowOf(activity).receiveResult(preview, 10, null);
        assertTrue(activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultCode());
    }

    @Test
    public void launch_logsTheStartOfTheDocumentFlow() {
        List<GaltalorEvent> sent = SentEvents.record();
        // Recording begins before start so the launch event is at index 0.
        start();

        GaltalorEvent start = sent.get(0);
        assertEquals("flow", start.type);
        assertEquals("Start", start.data.get("flowStatus"));
        assertEquals("Document", start.data.get("flowName"));
        assertEquals("RG_FRONT", start.data.get("flowDocument"));
    }

    @Test
    public void deniedCamera_endsTheScreenInsteadOfAskingAgain() {
        // No camera permission is granted in this test, so the screen asks for it on launch.
        ManualDocumentCaptureActivity activity = start();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Request code 1 with grant -1 (PackageManager.PERMISSION_DENIED) must end the screen
        // rather than ask again. It must also toast the same resource string as the other capture
        // screens.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(2131820960), ShadowToast.getTextOfLatestToast());
    }
}
