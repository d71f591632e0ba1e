/*
 * Drives the document preview screen against a LocalSdkServer started for each test. open writes
 * the picture as a JPEG into the RG front file, then launches DocumentPreviewActivity. With
 * typification on, the first test waits until the screen finishes. It then checks result code 10,
 * that the server holds bytes under the key the view model got, and the last logged event. The
 * second test turns typification off and checks the darkness note and that retake cancels.
 */
package co.galtalor.sdk.documents.physical.presentation.preview.view;

import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.document;
import static co.galtalor.sdk.documents.physical.presentation.CaptureScenes.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import app.documents.RemoteConfigState;
import app.documents.WarningItem;
import app.documents.WarningsAdapter;
import app.events.GaltalorEvent;
import app.integrity.AuthKeyStore;
import app.model.DocumentType;
import co.galtalor.sdk.R;
import co.galtalor.sdk.metrics.events.SentEvents;
import androidx.lifecycle.ViewModelProvider;

import documents.DocumentPreviewBinding;
import documents.DocumentPreviewViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sdkserver.LocalSdkServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentPreviewActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server.
     */
    private final LocalSdkServer server = new LocalSdkServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start().pointSdkHere();
        AuthKeyStore.authKey = "preview-test-key";
        RemoteConfigState.isDocumentTypificationEnabled = true;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Reset because RemoteConfigState is static and would carry into other test classes.
        RemoteConfigState.isDocumentTypificationEnabled = false;
        SentEvents.stop();
    }

    private DocumentPreviewActivity open(Bitmap picture) throws Exception {
        // The file is written and closed by try-with-resources before the activity is built, so
        // the whole JPEG is on disk at launch.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), DocumentType.RG_FRONT.fileName))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(app, DocumentPreviewActivity.class).putExtra("document_type", DocumentType.RG_FRONT.ordinal());
        return Robolectric.buildActivity(DocumentPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void picture_isUploadedAndTypified_thenTheStepIsDone() throws Exception {
        List<GaltalorEvent> sent = SentEvents.record();
        DocumentPreviewActivity activity = open(document(1080, 1920, 235));

        waitFor("the finished step", 20000, activity::isFinishing);

        assertEquals(10, shadowOf(activity).getResultCode());
        // The save key the view model holds after the upload; the server must have bytes stored
        // under it.
        String fileKey = new ViewModelProvider(activity).get(DocumentPreviewViewModel.class).getSaveKeyResult().getValue();
        assertNotNull(server.file(fileKey).bytes);
        // The completed step is logged as the end of the document flow.
        GaltalorEvent completed = sent.get(sent.size() - 1);
        assertEquals("Completed", completed.data.get("flowStatus"));
        assertEquals("Document", completed.data.get("flowName"));
        assertEquals("RG_FRONT", completed.data.get("flowDocument"));
        // Compared as objects, so the logged value must be a Boolean false, not a string.
        assertEquals(false, completed.data.get("fallbackEnabled"));
    }

    @Test
    public void darkPicture_getsANote_andRetakeCancels() throws Exception {
        RemoteConfigState.isDocumentTypificationEnabled = false;
        DocumentPreviewActivity activity = open(document(1080, 1920, 50));
        DocumentPreviewBinding binding = activity.binding();
        WarningsAdapter adapter = (WarningsAdapter) binding.warningsList.getAdapter();

        // The list fills after launch, so the test waits for it.
        waitFor("the darkness note", 10000, () -> !adapter.cards.isEmpty());
        assertEquals(activity.getString(R.string.warning_title_dark), ((WarningItem) adapter.cards.get(0)).title);

        binding.retakeButton.performClick();
        // Retake finishes at once with RESULT_CANCELED, with no looper steps needed.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
