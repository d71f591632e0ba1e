// A screen's reaction to one LiveData value, chosen by kind.
package lambdas;

import app.documents.TutorialBinding;
import app.documents.TutorialCardAdapter;
import app.documents.TutorialData;
import app.documents.TutorialTabListener;
import app.documents.UploadClickListener;
import app.documents.CompletedResult;
import app.documents.DocumentSendViewModel;
import app.documents.ErrorResult;
import app.documents.FeedbackType;
import app.documents.LoadingState;
import app.documents.MultiStepVerificationBinding;
import app.documents.SendState;

import android.view.View;

import documents.ActivitySendBinding;

import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity;
import co.galtalor.sdk.core.common_views.flow.presentation.views.SendDataActivity;
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;

import com.google.android.material.tabs.TabLayout;

import android.content.Intent;

import app.documents.ResultStatus;
import app.documents.TaggedValue;
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity;
import co.galtalor.sdk.documents.physical.presentation.preview.view.DocumentPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: TutorialActivity's tutorialContent; kind 6: ManualDocumentCaptureActivity's capture
 * state; kinds 9 (SendDataActivity) and 11 (MultiStepVerificationActivity) belong to those screens.
 */
public class ViewActionLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ViewActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 4:
                showTutorial((TutorialActivity) target, (TutorialData) value);
                return Unit.INSTANCE;
            case 6:
                showManualCapture((ManualDocumentCaptureActivity) target, (TaggedValue) value);
                return Unit.INSTANCE;
            case 9:
                showSendState((SendDataActivity) target, (SendState) value);
                return Unit.INSTANCE;
            case 11:
                showVerificationState((MultiStepVerificationActivity) target, value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No view action of kind " + kind);
        }
    }

    // One page and one tab dot per tutorial page; the button pages on and, past the last page,
    // starts the capture.
    private static void showTutorial(TutorialActivity activity, TutorialData data) {
        TutorialBinding binding = (TutorialBinding) activity.getBinding();
        binding.titleView.setText(data.title);
        binding.viewPager.setAdapter(new TutorialCardAdapter(data));
        TabLayout tabs = binding.tabLayout;
        tabs.addOnTabSelectedListener(new TutorialTabListener(activity, 0));
        tabs.addOnTabSelectedListener(new TutorialTabListener(binding.viewPager, 2));
        for (int i = 0; i < data.pages.size(); i++) {
            tabs.addTab(tabs.newTab());
        }
        binding.button.setOnClickListener(new UploadClickListener(activity, 2, binding));
    }

    // The manual capture's state: a saved picture opens the preview (its result comes back to
    // CallbackDispatcher 13); a picture that could not be saved arms the shutter again.
    private static void showManualCapture(ManualDocumentCaptureActivity activity, TaggedValue state) {
        if (state.stage != ResultStatus.SUCCESS) {
            activity.started = false;
            return;
        }
        Intent intent = new Intent(activity, DocumentPreviewActivity.class);
        intent.putExtra("document_type", activity.documentType.ordinal());
        intent.putExtra("input_type", 0);
        intent.putExtra("documentFallbackEnabled", false);
        activity.permissionLauncher.launch(intent);
    }

    // SENDING shows the progress and ERROR the resend button; COMPLETE ends the send step with 140
    // (the flow manager's "sent") and the upload's token.
    private static void showSendState(SendDataActivity activity, SendState state) {
        ActivitySendBinding binding = activity.getBinding();
        binding.progressIndicator.setVisibility(state == SendState.SENDING ? View.VISIBLE : View.GONE);
        activity.showErrorState(state == SendState.ERROR);
        if (state == SendState.COMPLETE) {
            binding.labelView.setText(com.selrivan.brivanna.R.string.send_complete);
            binding.messageView.setVisibility(View.GONE);
            String token = ((DocumentSendViewModel) activity.viewModel$delegate.a()).resultPath;
            activity.setResult(140, new Intent().putExtra("galtalor_token", token));
            activity.updateSendState(true);
            activity.finish();
        }
    }

    // Sending the captured documents shows the loading view; its outcome opens the feedback screen.
    private static void showVerificationState(MultiStepVerificationActivity activity, Object state) {
        if (state instanceof LoadingState) {
            ((MultiStepVerificationBinding) activity.getBinding()).loadingView.setVisibility(View.VISIBLE);
        } else if (state instanceof CompletedResult) {
            Object token = ((CompletedResult) state).value;
            MultiStepVerificationActivity.launchFeedback(activity, FeedbackType.FEEDBACK_SUCCESS_FINISH_MULTI_STEP,
                    token instanceof String ? (String) token : null, 0);
        } else if (state instanceof ErrorResult) {
            MultiStepVerificationActivity.launchFeedback(activity, FeedbackType.FEEDBACK_FAIL_GENERIC, null, 8);
        }
    }
}
