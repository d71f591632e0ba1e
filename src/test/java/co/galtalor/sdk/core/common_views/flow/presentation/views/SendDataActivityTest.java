/*
 * Tests the send screen against a local SDK server. Before each test the server starts, the SDK is
 * set to use it, and the protocol upload flag is turned off so that captured pictures go out as a
 * multipart upload; after each test both are restored. send() builds the screen for the DOC flow
 * with a CNH document and a behaviour item. The upload then runs without any click and ends later,
 * so await polls for the outcome. A successful upload finishes the screen with 140 and a token,
 * while a missing file shows the error and a resend button that uploads again.
 */
package co.galtalor.sdk.core.common_views.flow.presentation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.documents.DocumentStep;
import app.documents.FeatureFlags;
import app.flow.DocumentFlow;
import app.integrity.AuthKeyStore;
import app.model.BehaviorItem;
import app.model.DocumentType;

import documents.ActivitySendBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.LocalSdkServer;

/** The send step: the captured files go to the SDK server and the screen shows how it went. */
@RunWith(RobolectricTestRunner.class)
public class SendDataActivityTest {
    /**
     * The Robolectric application; capture() writes to its files dir, which is where the screen
     * reads from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private LocalSdkServer server;

    @Before
    public void start() throws IOException {
        // Started before any screen exists, so the screen's upload reaches this server.
        server = new LocalSdkServer().start().pointSdkHere();
        AuthKeyStore.authKey = "Bearer send-test";
        // The captured pictures go out in a multipart upload (the JSON protocol lists files
        // uploaded at capture time instead).
        FeatureFlags.setProtocolUpload(false);
    }

    @After
    public void stop() throws IOException {
        // The flag is static, so it is put back for other tests.
        FeatureFlags.setProtocolUpload(true);
        server.stop();
    }

    // A captured CNH picture, where the capture screens store it.
    private void capture() throws IOException {
        // A small blank bitmap saved as a JPEG under CNH's file name, which is the file the CNH
        // send looks for.
        Bitmap picture = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), DocumentType.CNH.fileName))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private SendDataActivity send() {
        // CNH here matches the file that capture() writes.
        Intent intent = new Intent(context, SendDataActivity.class)
                .putExtra("send_flow", DocumentFlow.DOC)
                .putExtra("send_doc_type", DocumentStep.CNH)
                .putExtra("behavior_items", new BehaviorItem("installation-1", null));
        return Robolectric.buildActivity(SendDataActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries at 50 ms each, about 10 seconds, idling the main looper every time so
        // that results posted back from the upload run. The assert fails if the condition never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivitySendBinding screen(SendDataActivity activity) {
        return (ActivitySendBinding) activity.getBinding();
    }

    @Test
    public void capturedFilesAreUploadedAndTheScreenShowsComplete() throws Exception {
        capture();
        SendDataActivity activity = send();
        await(activity::isFinishing);
        assertEquals(context.getString(com.selrivan.brivanna.R.string.send_complete), screen(activity).labelView.getText().toString());
        assertEquals(View.GONE, screen(activity).progressIndicator.getVisibility());
        // 140 is the send step's success code, which the flow manager passes through unchanged.
        assertEquals(140, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent().getStringExtra("galtalor_token"));
        // The server recorded one protocol and marked it RECEIVED.
        assertEquals("RECEIVED", server.protocols().get(0).get("status").getAsString());
    }

    @Test
    public void failedUploadShowsTheErrorAndResendSendsAgain() throws Exception {
        // The captured file is removed, so the first upload lacks its picture and the screen shows
        // the error.
        new File(context.getFilesDir(), DocumentType.CNH.fileName).delete();
        SendDataActivity activity = send();
        View resend = screen(activity).actionView;
        await(() -> resend.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(com.selrivan.brivanna.R.string.send_error), screen(activity).labelView.getText().toString());
        assertFalse(activity.isFinishing());

        capture();
        // Clicking resend hides the button at once, before the new upload ends.
        resend.performClick();
        assertEquals(View.GONE, resend.getVisibility());
        await(activity::isFinishing);
        assertEquals(140, shadowOf(activity).getResultCode());
        // The protocols are recorded in order: the first one without the file, then the resend
        // with the file present.
        assertEquals("MISSING_FILES", server.protocols().get(0).get("status").getAsString());
        assertEquals("RECEIVED", server.protocols().get(1).get("status").getAsString());
    }
}
