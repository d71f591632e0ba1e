/*
 * Handles button clicks for five screens; the type field chooses the behaviour and fixes how host
 * and payload are cast. Type 0 opens a document preview from an upload fragment, 1 closes a dialog
 * and ends the onboarding activity, 2 pages through a tutorial and starts capture after the last
 * page, 3 returns upload details from a feedback activity as its result, and any other value
 * starts capture from the digital tutorial. Host and payload must match the type given at
 * construction, or the casts throw ClassCastException.
 */
package app.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.EventLogger;
import app.dialogs.DialogHolder;
import app.flow.CallType;
import app.flow.DocumentFlow;
import app.sharing.InputType;
import app.model.BehaviorItem;
import app.model.DocumentType;

import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity;
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;
import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;

import kotlin.jvm.internal.Intrinsics;
import documents.TutorialMode;
import kotlinx.coroutines.CoroutineScope;

public final class UploadClickListener implements View.OnClickListener {
    public final Object host;
    public final Object payload;
    public final int type;

    public UploadClickListener(Object host, int type, Object payload) {
        this.type = type;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                DigitalDocumentUploadFragment uploadFragment = (DigitalDocumentUploadFragment) this.host;
                Intrinsics.checkNotNullParameter(uploadFragment, "this$0");
                DigitalDocumentItem item = (DigitalDocumentItem) this.payload;
                UploadNavigator uploadNavigator = uploadFragment.managerNavigationUploadDocuments;
                // A navigator that was never set throws the uninitialized-property exception; the
                // throw null after it is never reached.
                if (uploadNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("managerNavigationUploadDocuments");
                    throw null;
                }
                Bundle bundle = new Bundle();
                // The item is stored as a Parcelable under this key, and the bundle is handed to
                // the new fragment through K before navigate is called.
                bundle.putParcelable("digital_document_preview", item);
                DigitalDocumentPreviewFragment digitalDocumentPreviewFragment = new DigitalDocumentPreviewFragment();
                digitalDocumentPreviewFragment.K(bundle);
                uploadNavigator.navigate(digitalDocumentPreviewFragment, "upload-preview-fragment");
                break;
            case 1:
                DialogHolder dialogHolder = (DialogHolder) this.host;
                androidx.fragment.app.Fragment selectFragment = (SelectDocumentFragment) this.payload;
                // Runs in this order: the dialog is dismissed, then applyDocOptions and finish are
                // called on the activity that selectFragment.E() returns, which must be an
                // OnboardingManagerActivity.
                dialogHolder.dialog.dismiss();
                OnboardingManagerActivity onboardingManagerActivity = (OnboardingManagerActivity) selectFragment.E();
                onboardingManagerActivity.applyDocOptions();
                onboardingManagerActivity.finish();
                break;
            case 2:
                int defaultCode = TutorialActivity.DEFAULT_CODE;
                TutorialActivity tutorialActivity = (TutorialActivity) this.host;
                Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
                TutorialBinding binding = (TutorialBinding) this.payload;
                TutorialMode tutorial = tutorialActivity.tutorial;
                CallType callType = tutorialActivity.callType;
                // The step event is tracked only when both tutorial and callType are set; its step
                // value is currentPage plus one, so a currentPage of 0 gives the string 1.
                if (tutorial != null && callType != null) {
                    String step = String.valueOf(tutorialActivity.currentPage + 1);
                    CoroutineScope trackerState = EventTracker.scope;
                    SessionAutomationStage stage = SessionAutomationStage.STEP;
                    Intrinsics.checkNotNullParameter(step, "value");
                    EventLogger.track(stage);
                }
                ViewPager2 viewPager2 = binding.viewPager;
                int nextItem = viewPager2.getCurrentItem() + 1;
                RecyclerView.Adapter adapter = viewPager2.getAdapter();
                // Past the last page, start the capture instead of paging further.
                if (nextItem >= (adapter != null ? adapter.getItemCount() : 1)) {
                    // An unset captureIntent throws the uninitialized-property exception instead
                    // of launching.
                    Intent intent = tutorialActivity.captureIntent;
                    if (intent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("captureIntent");
                        throw null;
                    }
                    tutorialActivity.resultLauncher.launch(intent);
                    tutorialActivity.isManualCapture = true;
                    break;
                } else {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    break;
                }
            case 3:
                int visibleValue = DigitalDocumentFeedbackActivity.VISIBLE_VALUE;
                View layout = (LinearLayout) this.host;
                DigitalDocumentFeedbackActivity feedbackActivity = (DigitalDocumentFeedbackActivity) this.payload;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                Context context = layout.getContext();
                DocumentFlow flow = (DocumentFlow) feedbackActivity.actionLauncher$delegate.getValue();
                CallType retryCallType = (CallType) feedbackActivity.retryAction$delegate.getValue();
                DocumentType docType = (DocumentType) feedbackActivity.documentType$delegate.getValue();
                BehaviorItem behaviorItem = (BehaviorItem) feedbackActivity.closeAction$delegate.getValue();
                Intrinsics.checkNotNullParameter(flow, "flow");
                Intrinsics.checkNotNullParameter(retryCallType, "callType");
                Intrinsics.checkNotNullParameter(docType, "docType");
                // This intent is never started here: it goes back to the caller through setResult
                // with code 3, and then the activity finishes.
                Intent retryIntent = new Intent(context, DigitalDocumentUploadActivity.class);
                retryIntent.putExtra("flow", flow);
                // Call type and document type are sent as enum ordinals, so reading them back
                // depends on the same constant order; input_type is written as the literal 1.
                retryIntent.putExtra("call_type", retryCallType.ordinal());
                retryIntent.putExtra("document_type", docType.ordinal());
                InputType inputType = InputType.PRINTED;
                retryIntent.putExtra("input_type", 1);
                retryIntent.putExtra("behavior_item", behaviorItem);
                feedbackActivity.setResult(3, retryIntent);
                feedbackActivity.finish();
                break;
            default:
                int digitalCode = TutorialDigitalActivity.DEFAULT_CODE;
                TutorialDigitalActivity digitalActivity = (TutorialDigitalActivity) this.host;
                Intrinsics.checkNotNullParameter(digitalActivity, "this$0");
                DocumentFlow documentFlow = (DocumentFlow) this.payload;
                // Each lazy value is read at click time and passed, with the payload's
                // DocumentFlow, to startCapture.
                digitalActivity.startCapture((DocumentType) digitalActivity.documentType.getValue(), documentFlow, (CallType) digitalActivity.callType.getValue(), (BehaviorItem) digitalActivity.behaviorItem.getValue());
                break;
        }
    }
}
