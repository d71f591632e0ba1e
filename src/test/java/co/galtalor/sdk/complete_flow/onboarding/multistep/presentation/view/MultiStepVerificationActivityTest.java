/*
 * Drives the two-card verification screen under Robolectric against a local SDK server that is
 * started before each test and stopped after it. Each test taps the first card and plays the
 * onboarding screen that card starts, through a document card and a capture result of 10. It then
 * hands that onboarding's result back, after which CapturedDocuments holds the document type and
 * input type. The second card starts the liveness step, and its RESULT_OK sets off the upload; the
 * finished feedback's code 6 becomes the screen's own result. Static state (the auth key, the
 * captured entries and the protocol upload flag) is reset so one test cannot leak into another.
 */
package co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.documents.CapturedDocuments;
import app.documents.DocumentSelectionFragment;
import app.documents.DocumentStep;
import app.documents.DocumentUploadFragment;
import app.documents.FeatureFlags;
import app.documents.FeedbackType;
import app.documents.MultiStepVerificationBinding;
import app.flow.DocumentFlow;
import app.integrity.AuthKeyStore;
import app.model.DocType;
import app.model.DocumentType;
import app.sharing.InputType;

import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideSelectorActivity;
import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity;
import co.galtalor.sdk.core.design_system.components.CardCustomView;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import sdkserver.LocalSdkServer;

import kotlin.Pair;

/** The two-card verification: the document step first, then the selfie and the send. */
@RunWith(RobolectricTestRunner.class)
public class MultiStepVerificationActivityTest {
    /**
     * Started and set as the SDK's endpoint in open, stopped in stop; its protocols() list what
     * each upload sent.
     */
    private LocalSdkServer server;
    private ActivityController<MultiStepVerificationActivity> controller;
    private MultiStepVerificationActivity activity;

    @Before
    public void open() throws IOException {
        // pointSdkHere routes the SDK's requests to this local server, which is how the selfie
        // test can read the upload from server.protocols().
        server = new LocalSdkServer().start().pointSdkHere();
        // The SDK reads this static key, so it is set before the activity is built.
        AuthKeyStore.authKey = "Bearer multi-step-test";
        // The list is static, and the assertions read entry 0 as the document this test captured,
        // so earlier entries must be cleared.
        CapturedDocuments.entries.clear();
        // as the onboarding's welcome page starts it: no behaviour item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiStepVerificationActivity.class)
                .putExtra("flow", DocumentFlow.COMPLETE)
                .putIntegerArrayListExtra("doc_options", new ArrayList<>(Arrays.asList(DocType.CNH.ordinal(), DocType.RG.ordinal())))
                .putIntegerArrayListExtra("input_types", new ArrayList<>(Arrays.asList(InputType.PRINTED.ordinal(), InputType.DIGITAL.ordinal())));
        // setup() takes the activity through create, start, resume and visible, so the cards are
        // laid out and clickable at once.
        controller = Robolectric.buildActivity(MultiStepVerificationActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    private MultiStepVerificationBinding binding() {
        // getBinding returns a general type; the cast gives access to the step cards and the
        // loading view.
        return (MultiStepVerificationBinding) activity.getBinding();
    }

    private IntentForResult tapFirstCard() {
        binding().firstStepCard.binding.card.performClick();
        // This is the activity the click asked to start for a result, or null if the click started
        // none.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static Fragment shown(OnboardingManagerActivity onboarding) {
        // Fragment transactions are committed on the main looper, so it is idled first; the last
        // fragment in the list is then the one on top.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = onboarding.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * The Document step as the first card opens it: a card of the onboarding (the CNH card goes on
     * to its printed input), the capture that opens, which ends with code 10, and the onboarding's
     * result handed back. Returns the capture's intent.
     */
    private Intent documentStep(int card) {
        IntentForResult step = tapFirstCard();
        assertEquals(OnboardingManagerActivity.class.getName(), step.intent.getComponent().getClassName());
        // The onboarding must receive the same doc_options ordinals, in the same order, that the
        // screen was given.
        assertEquals(Arrays.asList(DocType.CNH.ordinal(), DocType.RG.ordinal()), step.intent.getIntegerArrayListExtra("doc_options"));
        // The onboarding is built from the exact intent the card started, as the system would
        // build it.
        OnboardingManagerActivity onboarding = Robolectric.buildActivity(OnboardingManagerActivity.class, step.intent).setup().get();
        ViewGroup cards = ((DocumentUploadFragment) shown(onboarding)).getViewBinding().rvTutorialCards;
        ((CardCustomView) cards.getChildAt(card).findViewById(2131296403)).binding.card.performClick();
        // Only CNH adds a selection page, whose front card picks the printed input before the
        // capture starts; RG opens its capture directly.
        if (card == 0) {
            ((DocumentSelectionFragment) shown(onboarding)).binding.cardFront.binding.card.performClick();
        }
        IntentForResult capture = shadowOf(onboarding).getNextStartedActivityForResult();
        // Code 10 with a token is what a finished capture returns, and the onboarding must finish
        // on it.
        shadowOf(onboarding).receiveResult(capture.intent, 10, new Intent().putExtra("galtalor_token", "token-doc"));
        assertTrue(onboarding.isFinishing());
        // Passes the onboarding's result code and data back to the screen under the request that
        // started it, which completes the first step.
        shadowOf(activity).receiveResult(step.intent, shadowOf(onboarding).getResultCode(), shadowOf(onboarding).getResultIntent());
        return capture.intent;
    }

    @Test
    public void rgCardOpensTheRgCaptureAndIsRecordedAndTheSelfieStepOpens() {
        // Card 1 is RG, which has no selection page.
        Intent capture = documentStep(1);
        assertEquals(DocumentSideSelectorActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(DocumentStep.RG, capture.getSerializableExtra("DOC"));

        // After the document step the screen starts the almost-there feedback as a plain start,
        // without a request for a result.
        Intent almostThere = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalDocumentFeedbackActivity.class.getName(), almostThere.getComponent().getClassName());
        assertEquals(FeedbackType.FEEDBACK_SUCCESS_ALMOST_THERE, almostThere.getParcelableExtra("digital_document_feedback"));
        // Pair is Kotlin's: first is the document type and second is the input type.
        Pair captured = (Pair) CapturedDocuments.entries.get(0);
        assertEquals(DocumentType.RG_GENERIC, captured.getFirst());
        assertEquals(InputType.PRINTED, captured.getSecond());

        // Back on the screen the first card is done and the second one starts the selfie.
        controller.pause().resume();
        assertEquals("Done", binding().firstStepCard.binding.statusText.getText().toString());
        binding().secondStepCard.binding.card.performClick();
        IntentForResult selfie = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), selfie.intent.getComponent().getClassName());
    }

    @Test
    public void selfieResultSendsEverythingAndTheFinishedFeedbackEndsWith6() throws Exception {
        // With the flag off, the pictures go in a multipart upload at the end. The flag is static,
        // so finally restores it.
        FeatureFlags.setProtocolUpload(false);
        try {
            // Three small JPEGs are written to the files dir, which matches the three files the
            // server is expected to record below.
            for (String picture : new String[] {"cnh_full", "liveness_serious-0", "liveness_smile-0"}) {
                Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
                try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), picture))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            documentStep(0);
            assertEquals(DocumentType.CNH, ((Pair) CapturedDocuments.entries.get(0)).getFirst());
            // Discards the almost-there feedback start so that the next read returns the selfie's
            // start.
            shadowOf(activity).clearNextStartedActivities();
            controller.pause().resume();
            binding().secondStepCard.binding.card.performClick();
            IntentForResult selfie = shadowOf(activity).getNextStartedActivityForResult();

            // The selfie step ends with RESULT_OK and no data.
            activity.getActivityResultRegistry().dispatchResult(selfie.requestCode, Activity.RESULT_OK, null);
            IntentForResult finished = null;
            // The upload finishes asynchronously. The loop polls every 50 ms for up to 200 tries
            // (about 10 seconds) and idles the main looper each time so that posted work runs.
            for (int i = 0; i < 200 && finished == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                finished = shadowOf(activity).getNextStartedActivityForResult();
            }
            // If the upload did not end within the wait, finished is still null and this line
            // throws.
            assertEquals(FeedbackType.FEEDBACK_SUCCESS_FINISH_MULTI_STEP, finished.intent.getParcelableExtra("digital_document_feedback"));
            assertEquals(View.GONE, binding().loadingView.getVisibility());
            // The first protocol the server recorded must have RECEIVED status and list all three
            // files.
            JsonObject protocol = server.protocols().get(0);
            assertEquals("RECEIVED", protocol.get("status").getAsString());
            assertEquals(3, protocol.getAsJsonArray("files").size());

            // Code 6 from the finished feedback ends the screen and is passed through together
            // with its token.
            shadowOf(activity).receiveResult(finished.intent, 6, new Intent().putExtra("galtalor_token", "token-1"));
            assertTrue(activity.isFinishing());
            assertEquals(6, shadowOf(activity).getResultCode());
            assertEquals("token-1", shadowOf(activity).getResultIntent().getStringExtra("galtalor_token"));
        } finally {
            FeatureFlags.setProtocolUpload(true);
        }
    }
}
