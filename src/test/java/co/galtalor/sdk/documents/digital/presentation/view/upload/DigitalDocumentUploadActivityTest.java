/*
 * Drives DigitalDocumentUploadActivity for a digital CNH from the picker through preview, upload
 * and feedback. Each test starts a local SDK server, sets the auth key and registers PickedFiles.
 * A test then opens the activity, answers its ACTION_GET_CONTENT picker with a file written to the
 * cache, and idles the main looper so the preview loads. send clicks the send button and polls
 * until the feedback activity is started. tapFeedback builds that activity and clicks its primary
 * button, and the test hands the resulting code back to the upload activity as a real result would
 * arrive. Result 5 ends the flow, while result 3 keeps it open for a retry.
 */
package co.galtalor.sdk.documents.digital.presentation.view.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.documents.DigitalDocumentFeedbackBinding;
import app.documents.DigitalDocumentUploadFragment;
import app.documents.FeedbackType;
import app.flow.CallType;
import app.flow.DocumentFlow;
import app.integrity.AuthKeyStore;
import app.model.DocumentType;

import co.galtalor.sdk.documents.digital.PickedFiles;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import sdkserver.LocalSdkServer;

/** A digital CNH: picked, previewed, sent to the SDK server and confirmed on the feedback screen. */
@RunWith(RobolectricTestRunner.class)
public class DigitalDocumentUploadActivityTest {
    /**
     * A one-page PDF with a catalog, a page tree and one page object whose MediaBox is 595 by 842;
     * the renderer shadow reads the page count and size from this text.
     */
    private static final String PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";
    /**
     * Lists a fourth object in Kids and adds it as a second page without a MediaBox, so two pages
     * are counted while the size stays 595 by 842.
     */
    private static final String TWO_PAGES = PDF.replace("[3 0 R] /Count 1", "[3 0 R 4 0 R] /Count 2")
            .replace("trailer", "4 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer");

    private LocalSdkServer server;

    @Before
    public void start() throws IOException {
        server = new LocalSdkServer().start().pointSdkHere();
        AuthKeyStore.authKey = "Bearer digital-test";
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    private static ActivityController<DigitalDocumentUploadActivity> controller(CallType callType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalDocumentUploadActivity.class)
                .putExtra("call_type", callType.ordinal())
                .putExtra("document_type", DocumentType.CNH.ordinal())
                .putExtra("flow", DocumentFlow.DOC);
        // setup() takes the activity through create, start and resume, so an individual call has
        // already started the picker when this returns.
        return Robolectric.buildActivity(DigitalDocumentUploadActivity.class, intent).setup();
    }

    private static DigitalDocumentUploadActivity open(CallType callType) {
        return controller(callType).get();
    }

    // The individual call opens the PDF picker at once; the picker answers with the file.
    private DigitalDocumentUploadActivity pick(String name, String content) throws IOException {
        return answerPicker(open(CallType.INDIVIDUAL), name, content);
    }

    private static DigitalDocumentUploadActivity answerPicker(DigitalDocumentUploadActivity activity, String name, String content)
            throws IOException {
        // The file is written before the picker is answered, since the activity reads it through
        // the provider as soon as it gets the result.
        Uri picked = PickedFiles.add(RuntimeEnvironment.getApplication().getCacheDir(), name, content);
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("application/pdf", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Idling runs the work the result posted to the main thread, so the preview is in place
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DigitalDocumentUploadFragment uploadScreen(DigitalDocumentUploadActivity activity) {
        // Returns null when no upload fragment is attached, which the retry test expects after
        // result 3.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DigitalDocumentUploadFragment) {
                return (DigitalDocumentUploadFragment) fragment;
            }
        }
        return null;
    }

    // Send, then wait for the upload and validation on the server to open the feedback screen.
    private static IntentForResult send(DigitalDocumentUploadActivity activity) throws InterruptedException {
        activity.findViewById(com.selrivan.brivanna.R.id.send_btn).performClick();
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, because the upload runs off
        // the main thread. Idling each round lets the callback that starts the feedback screen
        // run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the upload never reached the feedback screen");
    }

    private static DigitalDocumentFeedbackActivity tapFeedback(IntentForResult feedback) {
        // The feedback activity is built from the exact intent the upload activity sent, so it
        // sees the same feedback type and file key.
        DigitalDocumentFeedbackActivity screen = Robolectric.buildActivity(DigitalDocumentFeedbackActivity.class, feedback.intent).setup().get();
        ((DigitalDocumentFeedbackBinding) screen.getBinding()).primaryButton.performClick();
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void pickedPdfIsPreviewedSentAndEndsWithResult5() throws Exception {
        DigitalDocumentUploadActivity activity = pick("cnh-digital.pdf", TWO_PAGES);
        DigitalDocumentUploadFragment screen = uploadScreen(activity);
        BitmapDrawable page = (BitmapDrawable) screen.getViewBinding().pdfView.binding.pdfPreview.getDrawable();
        // The preview bitmap has the full MediaBox size of the first page, 595 by 842.
        assertEquals(595, page.getBitmap().getWidth());
        assertEquals(842, page.getBitmap().getHeight());
        assertEquals("cnh-digital.pdf", screen.getViewBinding().pdfView.binding.pdfName.getText().toString());

        // The file name opens the full first page only; back returns to the upload screen.
        screen.getViewBinding().pdfView.binding.pdfClick.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The full preview holds one child although the file has two pages, so only the first page
        // is shown.
        assertEquals(1, ((ViewGroup) activity.findViewById(com.selrivan.brivanna.R.id.pdf_view)).getChildCount());
        ImageView fullPage = activity.findViewById(com.selrivan.brivanna.R.id.photo_view);
        assertEquals(595, ((BitmapDrawable) fullPage.getDrawable()).getBitmap().getWidth());
        assertEquals(842, ((BitmapDrawable) fullPage.getDrawable()).getBitmap().getHeight());
        // The preview names the file in the toolbar subtitle that the upload screen had hidden.
        TextView subtitle = activity.findViewById(com.selrivan.brivanna.R.id.toolbar_subtitle);
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("cnh-digital.pdf", subtitle.getText().toString());
        // Popping the back stack removes the preview and returns to the upload fragment, which
        // holds the send button.
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        IntentForResult feedback = send(activity);
        assertEquals(DigitalDocumentFeedbackActivity.class.getName(), feedback.intent.getComponent().getClassName());
        assertEquals(FeedbackType.FEEDBACK_SUCCESS_FINISH_SINGLE_DOC, feedback.intent.getParcelableExtra("digital_document_feedback"));
        String fileKey = feedback.intent.getStringExtra("file_key");
        // The server keeps the uploaded bytes under the file key it returned, so this compares the
        // sent file byte for byte with the picked one.
        assertEquals(TWO_PAGES, new String(server.file(fileKey).bytes, StandardCharsets.ISO_8859_1));

        DigitalDocumentFeedbackActivity done = tapFeedback(feedback);
        // Success ends with result 5 and carries the file key back in the result intent.
        assertEquals(5, shadowOf(done).getResultCode());
        assertEquals(fileKey, shadowOf(done).getResultIntent().getStringExtra("file_key"));
        // Handing the feedback's result back makes the upload activity finish with the same code.
        shadowOf(activity).receiveResult(feedback.intent, 5, shadowOf(done).getResultIntent());
        assertEquals(5, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void individualCallOpensThePickerOnceAcrossRecreation() {
        ActivityController<DigitalDocumentUploadActivity> controller = controller(CallType.INDIVIDUAL);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());

        // After recreate the picker is not started again, so the activity keeps the fact that it
        // already opened it across recreation.
        controller.recreate();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    @Test
    public void flowCallPicksTheFileFromTheSelectScreen() throws Exception {
        DigitalDocumentUploadActivity activity = open(CallType.FLOW);
        // A flow call shows the select screen first instead of the picker; idling lets it appear
        // before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.selrivan.brivanna.R.id.takePictureBtn).performClick();
        answerPicker(activity, "crlv.pdf", PDF);
        assertEquals("crlv.pdf", uploadScreen(activity).getViewBinding().pdfView.binding.pdfName.getText().toString());
    }

    @Test
    public void fileThatIsNoPdfIsRefusedAndTheFeedbackAsksToRetry() throws Exception {
        DigitalDocumentUploadActivity activity = pick("notes.pdf", "plain notes, not a PDF");
        // A refused file leaves the preview with a BitmapDrawable that holds no bitmap.
        assertNull(((BitmapDrawable) uploadScreen(activity).getViewBinding().pdfView.binding.pdfPreview.getDrawable()).getBitmap());

        IntentForResult feedback = send(activity);
        assertEquals(FeedbackType.FEEDBACK_FAIL_GENERIC, feedback.intent.getParcelableExtra("digital_document_feedback"));
        // A failed upload sends no file key to the feedback screen.
        assertNull(feedback.intent.getStringExtra("file_key"));

        DigitalDocumentFeedbackActivity retry = tapFeedback(feedback);
        // Retry answers with result 3 and an intent back to the upload activity for the same CNH
        // document type.
        assertEquals(3, shadowOf(retry).getResultCode());
        Intent again = shadowOf(retry).getResultIntent();
        assertEquals(DigitalDocumentUploadActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(DocumentType.CNH.ordinal(), again.getIntExtra("document_type", -1));
        shadowOf(activity).receiveResult(feedback.intent, 3, again);
        shadowOf(Looper.getMainLooper()).idle();
        // Result 3 keeps the upload activity open and removes the upload fragment, so the flow
        // starts again from the picking step.
        assertFalse(activity.isFinishing());
        assertNull(uploadScreen(activity));
    }

    @Test
    public void uploadAnswerWithoutFileKeyEndsOnTheFailureFeedback() throws Exception {
        MockWebServer noFileKey = new MockWebServer();
        noFileKey.enqueue(new MockResponse().setBody("{}"));
        noFileKey.start();
        // The backend property sends the upload to a server whose only answer is "{}", a body
        // without any file key.
        System.setProperty(LocalSdkServer.BACKEND_PROPERTY, noFileKey.url("/").toString());
        try {
            IntentForResult feedback = send(pick("cnh-digital.pdf", PDF));
            // Confirms the SDK reached the upload endpoint, so the failure comes from the answer
            // lacking a file key and not from a missed request.
            assertEquals("/file-upload", noFileKey.takeRequest().getPath());
            assertEquals(FeedbackType.FEEDBACK_FAIL_GENERIC, feedback.intent.getParcelableExtra("digital_document_feedback"));
            assertNull(feedback.intent.getStringExtra("file_key"));
        } finally {
            noFileKey.shutdown();
        }
    }
}
