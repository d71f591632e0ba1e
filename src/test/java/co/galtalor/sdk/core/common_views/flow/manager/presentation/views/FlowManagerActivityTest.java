/*
 * Tests the flow manager screen, which walks a DocumentFlow through document, liveness and send
 * steps. Each test builds the activity with a flow_type extra and an optional doc_type extra,
 * presses the next button, and answers the started step with a result code. The view model's
 * currentStep shows where the flow went next. In these tests, 10 ends a document step, 8 ends a
 * liveness step, and 140 ends the send step and becomes the screen's result; 120 is reported to
 * the caller as 111, and RESULT_CANCELED keeps the current step.
 */
package co.galtalor.sdk.core.common_views.flow.manager.presentation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import app.documents.DocumentStep;
import app.documents.DocumentStepType;
import app.documents.FlowStepState;
import app.flow.DocumentFlow;
import app.integrity.AuthKeyStore;

import co.galtalor.sdk.core.common_views.flow.presentation.views.SendDataActivity;
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FlowManagerActivityTest {
    @Before
    public void setAuthKey() {
        // The screen's steps read this static key, so it is set before each test.
        AuthKeyStore.authKey = "test-auth-key";
    }


    private static FlowManagerActivity start(DocumentFlow flow, DocumentStep docType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowManagerActivity.class).putExtra("flow_type", flow);
        // doc_type is added only when a document is given, because the liveness-only flow has
        // none.
        if (docType != null) {
            intent.putExtra("doc_type", docType);
        }
        return Robolectric.buildActivity(FlowManagerActivity.class, intent).setup().get();
    }

    /** Clicks "next" and answers the started step with the given code. */
    private static ShadowActivity.IntentForResult runStep(FlowManagerActivity activity, int code) {
        // Each click starts the current step. The token t-<code> shows afterwards which answer
        // became the final result.
        activity.getBinding().button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult matches the started intent to its request code, so the answer reaches the
        // callback of that step.
        shadowOf(activity).receiveResult(started.intent, code, new Intent().putExtra("galtalor_token", "t-" + code));
        return started;
    }

    @Test
    public void livenessFlowRunsTheLivenessStepThenSendsAndEndsWithTheSendResult() {
        // As FlowLauncher starts it: flow LIVENESS, no document.
        FlowManagerActivity activity = start(DocumentFlow.LIVENESS, null);
        // The LIVENESS flow has no document step and begins at liveness.
        assertEquals(DocumentStepType.LIVENESS_STEP, activity.viewModel.currentStep.getValue());

        Intent liveness = runStep(activity, 8).intent;
        // The liveness step opens a tutorial first, which carries the real capture intent in
        // capture_intent.
        assertEquals(TutorialActivity.class.getName(), liveness.getComponent().getClassName());
        Intent capture = liveness.getParcelableExtra("capture_intent");
        assertEquals(LivenessActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(DocumentFlow.LIVENESS, capture.getSerializableExtra("flow"));
        // Code 8 moved the flow on to the send step without finishing it.
        assertEquals(DocumentStepType.SEND_STEP, activity.viewModel.currentStep.getValue());
        assertFalse(activity.isFinishing());

        Intent send = runStep(activity, 140).intent;
        assertEquals(SendDataActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(DocumentFlow.LIVENESS, send.getSerializableExtra("send_flow"));
        // Code 140 from the send step finishes the flow and is passed through unchanged with its
        // token.
        assertTrue(activity.isFinishing());
        assertEquals(140, shadowOf(activity).getResultCode());
        assertEquals("t-140", shadowOf(activity).getResultIntent().getStringExtra("galtalor_token"));
    }

    @Test
    public void abortCode120IsReportedAs111() {
        // Mid-flow the step still advances, and leaving the flow then reports 111.
        FlowManagerActivity middle = start(DocumentFlow.LIVENESS, null);
        // 120 comes back from the liveness step, which is not the last step.
        runStep(middle, 120);
        assertEquals(DocumentStepType.SEND_STEP, middle.viewModel.currentStep.getValue());
        assertFalse(middle.isFinishing());
        // Leaving after the abort reports 111 instead of a cancel.
        middle.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(111, shadowOf(middle).getResultCode());

        // At the last step it ends the flow with 111.
        FlowManagerActivity last = start(DocumentFlow.LIVENESS, null);
        runStep(last, 8);
        // 120 at the send step finishes the flow immediately.
        runStep(last, 120);
        assertTrue(last.isFinishing());
        assertEquals(111, shadowOf(last).getResultCode());
    }

    @Test
    public void documentResultLeadsToLivenessInCompleteFlowButToSendingInDocFlow() {
        FlowManagerActivity complete = start(DocumentFlow.COMPLETE, DocumentStep.CNH);
        // In the COMPLETE flow, document code 10 leads to the liveness step.
        runStep(complete, 10);
        assertEquals(DocumentStepType.LIVENESS_STEP, complete.viewModel.currentStep.getValue());

        FlowManagerActivity doc = start(DocumentFlow.DOC, DocumentStep.CNH);
        Intent capture = runStep(doc, 10).intent;
        // The CNH step's capture receives document_type 0.
        assertEquals(0, capture.getIntExtra("document_type", -1));
        // In the DOC flow, the same code 10 skips liveness and goes straight to sending.
        assertEquals(DocumentStepType.SEND_STEP, doc.viewModel.currentStep.getValue());
    }

    @Test
    public void aCancelledStepIsRetriedAndBackLeavesTheFlowCancelled() {
        FlowManagerActivity activity = start(DocumentFlow.LIVENESS, null);
        // A cancelled step leaves currentStep unchanged, so the next click starts the same step
        // again.
        runStep(activity, Activity.RESULT_CANCELED);
        assertEquals(DocumentStepType.LIVENESS_STEP, activity.viewModel.currentStep.getValue());
        assertFalse(activity.isFinishing());

        // Back then finishes the screen with RESULT_CANCELED.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void stepDeclaredWithoutAnIconShowsNone() {
        // Built from an empty attribute set, so no icon attribute is declared.
        FlowStepView step = new FlowStepView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        step.setState(FlowStepState.values()[0]);
        assertNull(((ImageView) step.iconLazy.a()).getDrawable());
    }
}
