/*
 * Robolectric tests for the liveness preview screen. setUp points the SDK at a local server and
 * sets an auth key. It then writes one synthetic face frame as JPEG into every numbered file the
 * session lists for the two frame types: 8 serious and 2 smile, 10 files in all. Finally it
 * launches LivenessPreviewActivity with call_type 1 and the LIVENESS flow. One test waits for the
 * animated preview, confirms, and expects result 8 with all 10 photos on the server. The other
 * retries and expects result 0. The server is stopped after each test.
 */
package co.galtalor.sdk.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.documents.GaltalorSession;
import app.documents.RemoteConfigState;
import app.flow.DocumentFlow;
import app.model.DocumentType;
import app.integrity.AuthKeyStore;
import app.integrity.SessionProvider;

import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;
import co.galtalor.sdk.liveness.presentation.preview.view.LivenessPreviewActivity;

import documents.LivenessPreviewBinding;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sdkserver.LocalSdkServer;
import kotlinx.coroutines.Dispatchers;

/** The liveness preview: it animates the saved frames, uploads them on confirm (result 8), or asks for a retake (result 0). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivenessPreviewTest {
    private LocalSdkServer server;
    private LivenessPreviewActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started and the SDK pointed at it before the activity is built at the end
        // of setUp, so the activity already has the server when it starts.
        server = new LocalSdkServer().start().pointSdkHere();
        AuthKeyStore.authKey = "liveness-test";
        GaltalorSession session = session();
        // A single bitmap is compressed into every frame file, so all frames have identical
        // content.
        Bitmap frame = LivenessCaptureTest.face(220);
        for (DocumentType type : new DocumentType[]{DocumentType.LIVENESS_FRAME_SERIOUS, DocumentType.LIVENESS_FRAME_SMILE}) {
            // The smile type gets 2 numbered files and every other type gets 8, which gives the 10
            // uploads the confirm test counts.
            for (File file : session.sdkTask.listNumberedFiles(type, type == DocumentType.LIVENESS_FRAME_SMILE ? 2 : 8)) {
                // The listed paths may sit in folders that don't exist yet, and FileOutputStream
                // cannot create a file whose parent directory is missing.
                file.getParentFile().mkdirs();
                // try-with-resources closes and flushes each JPEG before the next one is written
                // and before the activity is built.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivenessPreviewActivity.class)
                .putExtra("call_type", 1).putExtra("flow", DocumentFlow.LIVENESS);
        activity = Robolectric.buildActivity(LivenessPreviewActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Each call builds a session through SessionProvider with the IO dispatcher. setUp uses it to
     * find the frame paths, and the confirm test uses it to read the stored payloads.
     */
    private static GaltalorSession session() {
        return SessionProvider.create(RuntimeEnvironment.getApplication(), Dispatchers.getIO());
    }

    private LivenessPreviewBinding binding() {
        return (LivenessPreviewBinding) activity.getBinding();
    }

    @Test
    public void confirmUploadsTheFramesThenReturns8() throws Exception {
        RemoteConfigState.active = true;
        // Waits, with a limit of 10, until the preview view holds a BitmapDrawable, meaning the
        // saved frames were decoded and shown.
        LivenessCaptureTest.runUntil(() -> binding().previewImage.getDrawable() instanceof BitmapDrawable, 10);

        binding().confirmButton.performClick();
        // The upload runs after the click, so the test waits, with a limit of 20, for the activity
        // to finish instead of checking at once.
        LivenessCaptureTest.runUntil(activity::isFinishing, 20);

        assertEquals(8, shadowOf(activity).getResultCode());
        int uploaded = 0;
        // Only PHOTO payloads are counted, and each one must have bytes stored on the server under
        // its file key.
        for (Object item : session().localDataSource.payloads) {
            GaltalorPayload payload = (GaltalorPayload) item;
            if (payload.getCategory() == GaltalorPayload.Category.PHOTO) {
                assertNotNull(payload.getFileKey() + " uploaded", server.file(payload.getFileKey()).bytes);
                uploaded++;
            }
        }
        // 10 is the 8 serious frames plus the 2 smile frames written in setUp.
        assertEquals(10, uploaded);
    }

    @Test
    public void retryReturns0() {
        binding().retryButton.performClick();
        // Idling the main looper runs whatever the click posted, so the finish and its result code
        // are in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }
}
