package co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.documents.CapturedDocuments;
import app.documents.FeatureFlags;
import app.documents.FeedbackType;
import app.documents.MultiStepVerificationBinding;
import app.flow.DocumentFlow;
import app.integrity.AuthKeyStore;
import app.lazy.ValuePair;
import app.model.BehaviorItem;
import app.model.DocType;
import app.model.DocumentType;
import app.sharing.InputType;

import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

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

/** The two-card verification: the document step first, then the selfie and the send. */
@RunWith(RobolectricTestRunner.class)
public class MultiStepVerificationActivityTest {
    private LocalSdkServer server;
    private ActivityController<MultiStepVerificationActivity> controller;
    private MultiStepVerificationActivity activity;

    @Before
    public void open() throws IOException {
        server = new LocalSdkServer().start().pointSdkHere();
        AuthKeyStore.authKey = "Bearer multi-step-test";
        CapturedDocuments.entries.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiStepVerificationActivity.class)
                .putExtra("flow", DocumentFlow.COMPLETE)
                .putExtra("behavior_item", new BehaviorItem("installation-2", null))
                .putIntegerArrayListExtra("doc_options", new ArrayList<>(Arrays.asList(DocType.RG.ordinal(), DocType.CNH.ordinal())))
                .putIntegerArrayListExtra("input_types", new ArrayList<>(Arrays.asList(InputType.PRINTED.ordinal())));
        controller = Robolectric.buildActivity(MultiStepVerificationActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void stop() throws IOException {
        server.stop();
    }

    private MultiStepVerificationBinding binding() {
        return (MultiStepVerificationBinding) activity.getBinding();
    }

    private IntentForResult tapFirstCard() {
        binding().firstStepCard.binding.card.performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void firstCardStartsTheDocumentStep() {
        IntentForResult step = tapFirstCard();
        assertEquals(OnboardingManagerActivity.class.getName(), step.intent.getComponent().getClassName());
        assertEquals(DocumentFlow.COMPLETE, step.intent.getSerializableExtra("flow"));
        assertEquals(Arrays.asList(DocType.RG.ordinal(), DocType.CNH.ordinal()), step.intent.getIntegerArrayListExtra("doc_options"));
    }

    @Test
    public void printedDocumentIsRecordedAndTheSelfieStepOpens() {
        IntentForResult step = tapFirstCard();
        shadowOf(activity).receiveResult(step.intent, Activity.RESULT_OK,
                new Intent().putExtra("document_type", DocumentType.RG_FRONT.ordinal()));

        Intent almostThere = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalDocumentFeedbackActivity.class.getName(), almostThere.getComponent().getClassName());
        assertEquals(FeedbackType.FEEDBACK_SUCCESS_ALMOST_THERE, almostThere.getParcelableExtra("digital_document_feedback"));
        ValuePair captured = (ValuePair) CapturedDocuments.entries.get(0);
        assertEquals(DocumentType.RG_FRONT, captured.first);
        assertEquals(InputType.PRINTED, captured.second);

        // Back on the screen the first card is done and the second one starts the selfie.
        controller.pause().resume();
        assertEquals("Done", binding().firstStepCard.binding.statusText.getText().toString());
        binding().secondStepCard.binding.card.performClick();
        IntentForResult selfie = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), selfie.intent.getComponent().getClassName());
    }

    @Test
    public void selfieResultSendsEverythingAndTheFinishedFeedbackEndsWith6() throws Exception {
        FeatureFlags.setProtocolUpload(false);
        try {
            for (String picture : new String[] {"rg_front", "liveness_serious-0", "liveness_smile-0"}) {
                Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
                try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), picture))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            IntentForResult step = tapFirstCard();
            shadowOf(activity).receiveResult(step.intent, Activity.RESULT_OK,
                    new Intent().putExtra("document_type", DocumentType.RG_FRONT.ordinal()));
            shadowOf(activity).clearNextStartedActivities();
            controller.pause().resume();
            binding().secondStepCard.binding.card.performClick();
            IntentForResult selfie = shadowOf(activity).getNextStartedActivityForResult();

            // The selfie step ends with RESULT_OK and no data.
            activity.getActivityResultRegistry().dispatchResult(selfie.requestCode, Activity.RESULT_OK, null);
            IntentForResult finished = null;
            for (int i = 0; i < 200 && finished == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                finished = shadowOf(activity).getNextStartedActivityForResult();
            }
            assertEquals(FeedbackType.FEEDBACK_SUCCESS_FINISH_MULTI_STEP, finished.intent.getParcelableExtra("digital_document_feedback"));
            assertEquals(View.GONE, binding().loadingView.getVisibility());
            assertEquals("RECEIVED", server.protocols().get(0).get("status").getAsString());

            shadowOf(activity).receiveResult(finished.intent, 6, new Intent().putExtra("galtalor_token", "token-1"));
            assertTrue(activity.isFinishing());
            assertEquals(6, shadowOf(activity).getResultCode());
            assertEquals("token-1", shadowOf(activity).getResultIntent().getStringExtra("galtalor_token"));
        } finally {
            FeatureFlags.setProtocolUpload(true);
        }
    }
}
