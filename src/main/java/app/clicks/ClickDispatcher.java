/*
 * Runs one of three click actions picked by kind, casting the three Object arguments to the types
 * that branch expects, so callers must pass them in that branch's order. Kind 0 restarts a photo
 * upload from the send-data screen. Kind 1 closes the feedback screen with a result code. Every
 * other kind moves the tutorial pager forward, or starts capture from its last page.
 */
package app.clicks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.flow.CallType;
import app.flow.DocumentFlow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import co.galtalor.sdk.core.common_views.flow.presentation.views.SendDataActivity;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;
import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;
import co.galtalor.sdk.metrics.events.GaltalorEventsManager;

import app.documents.DocumentStep;
import app.documents.FeedbackType;
import app.documents.SendDataViewModel;
import app.documents.SendState;
import app.documents.TutorialBinding;

import app.model.BehaviorItem;
import app.model.DocumentType;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/** Click listener shared by several screens; {@code kind} selects which action runs. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Kind 0 expects the SendDataActivity here, kind 1 the FeedbackType, and any other kind the
     * TutorialBinding.
     */
    public final Object firstArg;

    public final int kind;

    /**
     * Kind 0 expects a Ref.ObjectRef holding the DocumentStep here, kind 1 the feedback activity,
     * and any other kind the tutorial activity.
     */
    public final Object secondArg;

    /**
     * Kind 0 expects a Ref.ObjectRef holding the BehaviorItem here, kind 1 the Intent returned as
     * the result, and any other kind the DocumentFlow.
     */
    public final Object thirdArg;

    public ClickDispatcher(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void onClick(View view) {
        final Object thirdArg = this.thirdArg;
        final Object secondArg    = this.secondArg;
        final Object firstArg     = this.firstArg;
        switch (kind) {
            case 0:
                SendDataActivity sendDataActivity = (SendDataActivity) firstArg;
                Intrinsics.checkNotNullParameter(sendDataActivity, "this$0");
                // The Ref.ObjectRef holders are read at click time, so the step and behavior used
                // are whatever the holders contain when the user taps, not when the listener was
                // built.
                Ref.ObjectRef documentStep = (Ref.ObjectRef) secondArg;
                Ref.ObjectRef behavior = (Ref.ObjectRef) thirdArg;
                // The clicked view disappears once a resend starts.
                view.setVisibility(View.GONE);
                GaltalorEventsManager.trackAction("ResendPhotos");
                sendDataActivity.showErrorState(false);
                SendDataViewModel viewModel = (SendDataViewModel) sendDataActivity.viewModel$delegate.a();
                DocumentFlow documentFlow = sendDataActivity.flowType;
                DocumentStep step = (DocumentStep) documentStep.element;
                BehaviorItem behaviorItem = (BehaviorItem) behavior.element;
                // The state moves to SENDING before the items are built and the upload starts, so
                // observers see the sending state before any upload work begins.
                viewModel.state.i(SendState.SENDING);
                ArrayList items = SendDataViewModel.buildUploadItems(documentFlow, step);
                // The built list is stored on the view model and also handed to the uploader in
                // the next call.
                viewModel.uploadItems = items;
                viewModel.uploader.upload(behaviorItem, viewModel, items);
                break;
            case 1:
                FeedbackType feedbackType = (FeedbackType) firstArg;
                Intrinsics.checkNotNullParameter(feedbackType, "$feedbackType");
                Activity feedbackActivity = (DigitalDocumentFeedbackActivity) secondArg;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                Intent intent = (Intent) thirdArg;
                Intrinsics.checkNotNullParameter(intent, "$intent");
                // Result 6 ends a multi-step flow, 5 is returned for any other feedback
                int resultCode;
                if (feedbackType == FeedbackType.FEEDBACK_SUCCESS_FINISH_MULTI_STEP) {
                    resultCode = 6;
                } else {
                    resultCode = 5;
                }
                // The result is set before finish so that it reaches the activity that started
                // this screen.
                feedbackActivity.setResult(resultCode, intent);
                feedbackActivity.finish();
                break;
            default:
                TutorialBinding binding = (TutorialBinding) firstArg;
                TutorialDigitalActivity tutorialActivity = (TutorialDigitalActivity) secondArg;
                Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
                DocumentFlow tutorialFlow = (DocumentFlow) thirdArg;
                ViewPager2 viewPager = binding.viewPager;
                // This is compared with the adapter's page count to decide between advancing the
                // pager and starting capture.
                int nextPage = viewPager.getCurrentItem() + 1;
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                // With 3 pages and page 2 current, nextPage is 3 and 3 >= 3 starts capture, while
                // from page 1 nextPage is 2 and the pager advances. With no adapter the count is
                // taken as 1, so even page 0 starts capture.
                if (nextPage >= (adapter != null ? adapter.getItemCount() : 1)) {
                    tutorialActivity.startCapture(
                            (DocumentType) tutorialActivity.documentType.a(),
                            tutorialFlow,
                            (CallType) tutorialActivity.callType.a(),
                            (BehaviorItem) tutorialActivity.behaviorItem.a());
                } else {
                    viewPager.b(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }
}
