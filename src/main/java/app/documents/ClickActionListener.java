/*
 * Handles clicks for many screens with one listener type: the actionId fixed at construction picks
 * a branch in onClick, and target is cast to the type that branch expects, so a mismatched pair
 * fails with ClassCastException on the first click. The branches press back, queue fragment
 * operations, start upload or capture coroutines, open a store page, or move the flow manager to
 * its next activity through the launcher kept in its SdkTask. Nothing is stored apart from the two
 * final fields, so one instance serves every click on its view.
 */
package app.documents;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.flow.CallType;
import app.flow.DocumentFlow;
import app.integrity.DocumentNavigationFactory;
import app.integrity.FlowExtraReader;
import app.integrity.CaptureIntentFactory;
import app.model.BehaviorItem;
import app.model.DocumentType;

import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity;
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity;
import co.galtalor.sdk.core.common_views.flow.presentation.views.SendDataActivity;
import co.galtalor.sdk.core.common_views.onboarding.singledoc.view.OnboardingManagerActivity;
import co.galtalor.sdk.core.design_system.components.CardCustomView;
import co.galtalor.sdk.core.tutorial.presentation.TutorialActivity;
import co.galtalor.sdk.documents.digital.presentation.view.tutorial.TutorialDigitalActivity;
import co.galtalor.sdk.documents.digital.presentation.view.upload.DigitalDocumentUploadActivity;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;
import co.galtalor.sdk.documents.physical.presentation.manual.views.ManualDocumentCaptureActivity;
import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

import com.otaliastudios.cameraview.CameraView;
import documents.EventType;
import documents.EventSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Triple;

public class ClickActionListener implements View.OnClickListener {
    /**
     * Values 0 to 13 each choose their own case; any other value runs the default branch, which
     * treats target as a ManualDocumentCaptureActivity.
     */
    public final int actionId;
    /**
     * Its runtime type must match actionId, for example TutorialFragment for 0 and
     * FlowManagerActivity for 9.
     */
    public final Object target;

    public ClickActionListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts as GENERIC. It is the fallback upload type in case 1 and the side document type
        // when case 9 gets quality index 5.
        DocumentType sideDocumentType = DocumentType.GENERIC;
        // Stays -1 when no quality is selected. Because -1 matches none of the indexes 1 to 5,
        // case 9 then takes the general navigation route.
        int qualityIndex = -1;
        // Remains null unless case 9 reads a quality from the view model. The send route also uses
        // it as the value carried when the view model is null.
        DocumentStep selectedQuality = null;
        switch (this.actionId) {
            case 0:
                TutorialFragment tutorialFragment = (TutorialFragment) this.target;
                C5.i_2.f(tutorialFragment, "this$0");
                // With cropEnabled set, a new ActionButtonFragment is placed on
                // android.R.id.content and recorded under the back-stack name
                // ManualCaptureTutorialFragment. Otherwise the same operation that case 3 queues
                // is queued on the parent fragment manager.
                if (FeatureFlags.cropEnabled) {
                    ActionButtonFragment actionButtonFragment = new ActionButtonFragment();
                    FragmentManager parentFragmentManager = tutorialFragment.g();
                    androidx.fragment.app.BackStackRecord backStackRecord = new androidx.fragment.app.BackStackRecord(parentFragmentManager);
                    backStackRecord.doAddOp(android.R.id.content, actionButtonFragment, null, 1);
                    backStackRecord.addToBackStack("ManualCaptureTutorialFragment");
                    backStackRecord.commitInternal(false);
                    return;
                }
                FragmentManager fragmentManager = tutorialFragment.g();
                fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 1), false);
                return;
            case 1:
                DigitalDocumentUploadFragment digitalDocumentUploadFragment = (DigitalDocumentUploadFragment) this.target;
                C5.i_2.f(digitalDocumentUploadFragment, "this$0");
                p5.h_2 itemLazy = digitalDocumentUploadFragment.itemLazy;
                // The size is passed on as text, for example 2048 becomes "2048".
                String documentSize = String.valueOf(((DigitalDocumentItem) itemLazy.a()).getDocumentSize());
                DocumentType documentType = ((DigitalDocumentItem) itemLazy.a()).getDocumentType();
                // An item without a type is uploaded as GENERIC.
                DocumentType uploadType = documentType == null ? sideDocumentType : documentType;
                BehaviorItem behaviorExtra = FlowExtraReader.read(digitalDocumentUploadFragment.F(), "behavior_item", BehaviorItem.class);
                Uri documentPdf = ((DigitalDocumentItem) itemLazy.a()).getDocumentPdf();
                Context context;
                ContentResolver contentResolver;
                UploadOptions uploadOptions;
                // Upload options need a PDF Uri, an attached context and its ContentResolver. If
                // any is missing, uploadOptions stays null and the click does nothing.
                if (documentPdf != null && (context = digitalDocumentUploadFragment.e()) != null && (contentResolver = context.getContentResolver()) != null) {
                    uploadOptions = new UploadOptions(contentResolver, documentPdf);
                } else {
                    uploadOptions = null;
                }
                if (uploadOptions != null) {
                    FilesViewModel filesViewModel = (FilesViewModel) digitalDocumentUploadFragment.viewModelLazy.a();
                    filesViewModel.getClass();
                    androidx.lifecycle.E_2 uploadState = filesViewModel.uploadState;
                    C5.i_2.f(uploadState, "<this>");
                    // Publish the loading state before the upload starts.
                    uploadState.g(DocumentFileState.UploadFile.INSTANCE);
                    // The coroutine is given the resolved type, the view model, the upload options
                    // and the size text.
                    BuildersKt.launch(androidx.lifecycle.Y_2.g(filesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentSubmitCoroutine(uploadType, filesViewModel, uploadOptions, documentSize, null));
                }
                return;
            case 2:
                ((Dialog) ((Triple) this.target).getThird()).dismiss();
                return;
            case 3:
                ActionButtonFragment buttonFragment = (ActionButtonFragment) this.target;
                C5.i_2.f(buttonFragment, "this$0");
                // Without a host activity or its fragment manager the click is ignored; otherwise
                // the same fragment-manager operation used in case 0 is queued.
                FragmentActivity hostActivity = buttonFragment.c();
                if (hostActivity != null) {
                    FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.enqueueAction(supportFragmentManager.new PopBackStackState(null, -1, 1), false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((ActivityResultLauncher) this.target).launch("application/pdf");
                return;
            case 5:
                TutorialPagerAdapter tutorialPagerAdapter = (TutorialPagerAdapter) this.target;
                C5.i_2.f(tutorialPagerAdapter, "this$0");
                Context adapterContext = tutorialPagerAdapter.activity;
                adapterContext.getClass();
                // The market URI is tried first. Any Throwable from it, such as no app handling
                // the intent, switches to the web listing, and a failure there propagates out of
                // onClick.
                try {
                    adapterContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=br.gov.serpro.cnhe")));
                    return;
                } catch (Throwable unused) {
                    // No store app available: fall back to the web listing.
                    adapterContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=br.gov.serpro.cnhe&hl=pt_BR&gl=US")));
                    return;
                }
            case 6:
                int captureCode = DocumentCaptureActivity.initialCode;
                DocumentCaptureActivity documentCaptureActivity = (DocumentCaptureActivity) this.target;
                documentCaptureActivity.getClass();
                // Two DocumentCaptureStateCoroutine jobs are started on the activity in this
                // order: the success look (4), then the picture (1).
                BuildersKt.launch(androidx.lifecycle.Y_2.f(documentCaptureActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCaptureStateCoroutine(documentCaptureActivity, null, 4));
                BuildersKt.launch(androidx.lifecycle.Y_2.f(documentCaptureActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DocumentCaptureStateCoroutine(documentCaptureActivity, null, 1));
                return;
            case 7:
                DigitalDocumentPreviewFragment digitalDocumentPreviewFragment = (DigitalDocumentPreviewFragment) this.target;
                C5.i_2.f(digitalDocumentPreviewFragment, "this$0");
                FragmentActivity previewHost = digitalDocumentPreviewFragment.getActivity();
                // Back is dispatched only when the fragment is attached to a host that has a
                // dispatcher; otherwise nothing happens.
                if (previewHost != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = previewHost.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            case 8:
                int initialStep = MultiStepVerificationActivity.INITIAL_STEP;
                MultiStepVerificationActivity multiStepVerificationActivity = (MultiStepVerificationActivity) this.target;
                C5.i_2.f(multiStepVerificationActivity, "this$0");
                // Cases 8, 10, 12 and 13 differ only in target type: each sends a back press to
                // its activity's dispatcher.
                multiStepVerificationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 9:
                int flowValue = FlowManagerActivity.DEFAULT_VALUE;
                FlowManagerActivity flowManagerActivity = (FlowManagerActivity) this.target;
                C5.i_2.f(flowManagerActivity, "this$0");
                if (flowManagerActivity.helper != null) {
                    CoroutineScope sessionManager = SdkGlobals.sessionManager;
                    EventType[] eventKinds = EventType.values();
                    EventSource[] screenKinds = EventSource.values();
                    CallType callType = CallType.INDIVIDUAL;
                }
                DocumentStepViewModel documentStepViewModel = flowManagerActivity.viewModel;
                androidx.lifecycle.E_2 currentStep;
                DocumentStepType documentStepType;
                // The current step comes from viewModel.currentStep. A missing view model, a
                // missing holder or a null value gives no step and so the index -1.
                if (documentStepViewModel != null && (currentStep = documentStepViewModel.currentStep) != null) {
                    documentStepType = (DocumentStepType) currentStep.d();
                } else {
                    documentStepType = null;
                }
                // FlowStepMappings turns step ordinals 0, 1 and 2 into 1, 2 and 3, which run the
                // document, liveness and send branches. Ordinal 3 maps to 4 and, like -1, returns
                // before firstResume is set.
                int stepIndex = documentStepType == null ? -1 : FlowStepMappings.$SwitchMap$app$documents$DocumentStepType[documentStepType.ordinal()];
                if (stepIndex != 1) {
                    if (stepIndex != 2) {
                        if (stepIndex != 3) {
                            return;
                        }
                        SdkTask sdkTask = flowManagerActivity.flowController;
                        // Each branch needs flowController; if it is unset the click ends with an
                        // exception before anything is launched.
                        if (sdkTask == null) {
                            C5.i_2.k("router");
                            throw null;
                        }
                        DocumentFlow documentFlow = flowManagerActivity.flow;
                        if (documentFlow == null) {
                            C5.i_2.k("flow");
                            throw null;
                        }
                        DocumentStepViewModel sendViewModel = flowManagerActivity.viewModel;
                        // When the view model is null, the send intent carries a null
                        // send_doc_type.
                        DocumentStep imageQuality = sendViewModel != null ? sendViewModel.documentStep : selectedQuality;
                        BehaviorItem behaviorItem = flowManagerActivity.behaviorItems;
                        // SendDataActivity is started from the router's primary activity, carrying
                        // the flow, the quality and the behavior items, through the launcher held
                        // in secondary.
                        Intent sendIntent = new Intent((FlowManagerActivity) sdkTask.primary, SendDataActivity.class);
                        sendIntent.putExtra("send_flow", documentFlow);
                        sendIntent.putExtra("send_doc_type", imageQuality);
                        sendIntent.putExtra("behavior_items", behaviorItem);
                        ((ActivityResultLauncher) sdkTask.secondary).launch(sendIntent);
                    } else {
                        SdkTask tutorialTask = flowManagerActivity.flowController;
                        if (tutorialTask == null) {
                            C5.i_2.k("router");
                            throw null;
                        }
                        CallType individualCall = CallType.INDIVIDUAL;
                        FlowManagerActivity tutorialHost = (FlowManagerActivity) tutorialTask.primary;
                        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) tutorialTask.secondary;
                        C5.i_2.f(activityResultLauncher, "startForResult");
                        // logEnabled doubles as has_tutorial_before. When it is false the liveness
                        // intent is launched directly; when true the tutorial intent is launched
                        // with the liveness intent inside it as capture_intent.
                        boolean hasTutorialBefore = FeatureFlags.logEnabled;
                        Intent tutorialIntent = new Intent(tutorialHost, TutorialActivity.class);
                        DocumentFlow livenessFlow = DocumentFlow.LIVENESS;
                        // The liveness intent carries flow LIVENESS, call_type 1 and the same
                        // has_tutorial_before flag.
                        Intent livenessIntent = new Intent(tutorialHost, LivenessActivity.class).putExtra("flow", livenessFlow).putExtra("call_type", 1).putExtra("has_tutorial_before", hasTutorialBefore);
                        C5.i_2.e(livenessIntent, "putExtra(...)");
                        tutorialIntent.putExtra("capture_intent", livenessIntent);
                        // These numeric extras are fixed and passed to TutorialActivity as given.
                        tutorialIntent.putExtra("document_type", 23);
                        tutorialIntent.putExtra("requestCode", 7);
                        tutorialIntent.putExtra("call_type", 1);
                        tutorialIntent.putExtra("flow", 1);
                        activityResultLauncher.launch(!hasTutorialBefore ? livenessIntent : tutorialIntent);
                    }
                } else {
                    SdkTask documentTask = flowManagerActivity.flowController;
                    if (documentTask == null) {
                        C5.i_2.k("router");
                        throw null;
                    }
                    DocumentStepViewModel documentViewModel = flowManagerActivity.viewModel;
                    if (documentViewModel != null) {
                        selectedQuality = documentViewModel.documentStep;
                    }
                    if (selectedQuality != null) {
                        // ImageQualityMappings gives the index. 1 uses CRLV, 2 CNH, 3 TYPIFIED, 4
                        // PROOF_OF_ADDRESS and 5 the initial GENERIC, each through
                        // CaptureIntentFactory. Every other index, including -1, goes to
                        // DocumentNavigationFactory with DocumentFlow.DOC.
                        qualityIndex = ImageQualityMappings.$SwitchMap$app$documents$ImageQuality[selectedQuality.ordinal()];
                    }
                    FlowManagerActivity documentHost = (FlowManagerActivity) documentTask.primary;
                    ActivityResultLauncher documentLauncher = (ActivityResultLauncher) documentTask.secondary;
                    if (qualityIndex != 1) {
                        if (qualityIndex != 2) {
                            if (qualityIndex != 3) {
                                if (qualityIndex != 4) {
                                    if (qualityIndex != 5) {
                                        // A null quality also reaches this branch, since its index
                                        // stays -1, and it is passed to C5.i_2.c before the
                                        // factory call.
                                        C5.i_2.c(selectedQuality);
                                        Intent navigationIntent = DocumentNavigationFactory.create(documentHost, selectedQuality, DocumentFlow.DOC);
                                        documentLauncher.launch(navigationIntent);
                                    } else {
                                        C5.i_2.f(documentLauncher, "startForResult");
                                        documentLauncher.launch(CaptureIntentFactory.create(documentHost, sideDocumentType));
                                    }
                                } else {
                                    sideDocumentType = DocumentType.PROOF_OF_ADDRESS;
                                    C5.i_2.f(documentLauncher, "startForResult");
                                    documentLauncher.launch(CaptureIntentFactory.create(documentHost, sideDocumentType));
                                }
                            } else {
                                sideDocumentType = DocumentType.TYPIFIED;
                                C5.i_2.f(documentLauncher, "startForResult");
                                documentLauncher.launch(CaptureIntentFactory.create(documentHost, sideDocumentType));
                            }
                        } else {
                            sideDocumentType = DocumentType.CNH;
                            C5.i_2.f(documentLauncher, "startForResult");
                            documentLauncher.launch(CaptureIntentFactory.create(documentHost, sideDocumentType));
                        }
                    } else {
                        sideDocumentType = DocumentType.CRLV;
                        C5.i_2.f(documentLauncher, "startForResult");
                        documentLauncher.launch(CaptureIntentFactory.create(documentHost, sideDocumentType));
                    }
                }
                // Set after every launched route, including the document, liveness and send
                // branches; step indexes outside 1 to 3 return earlier and leave it unchanged.
                flowManagerActivity.firstResume = true;
                return;
            case 10:
                int onboardingValue = OnboardingManagerActivity.DEFAULT_VALUE;
                OnboardingManagerActivity onboardingManagerActivity = (OnboardingManagerActivity) this.target;
                C5.i_2.f(onboardingManagerActivity, "this$0");
                onboardingManagerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                int cardValue = CardCustomView.DEFAULT_VALUE;
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.target;
                C5.i_2.f(clickAction, "$onClick");
                // Here the target itself is the callback and is invoked with no arguments.
                clickAction.invoke();
                return;
            case 12:
                int tutorialValue = TutorialDigitalActivity.DEFAULT_VALUE;
                TutorialDigitalActivity tutorialDigitalActivity = (TutorialDigitalActivity) this.target;
                C5.i_2.f(tutorialDigitalActivity, "this$0");
                tutorialDigitalActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 13:
                int uploadValue = DigitalDocumentUploadActivity.VISIBLE_VALUE;
                DigitalDocumentUploadActivity digitalDocumentUploadActivity = (DigitalDocumentUploadActivity) this.target;
                C5.i_2.f(digitalDocumentUploadActivity, "this$0");
                digitalDocumentUploadActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int manualValue = ManualDocumentCaptureActivity.DEFAULT_VALUE;
                ManualDocumentCaptureActivity manualDocumentCaptureActivity = (ManualDocumentCaptureActivity) this.target;
                C5.i_2.f(manualDocumentCaptureActivity, "this$0");
                // started guards against a second capture. The first click sets it before the
                // picture is taken, and nothing here resets it, so later clicks return early even
                // when cameraView gave null.
                if (manualDocumentCaptureActivity.started) {
                    return;
                }
                manualDocumentCaptureActivity.started = true;
                CameraView cameraView = (CameraView) manualDocumentCaptureActivity.cameraView$delegate.a();
                if (cameraView == null) {
                    return;
                }
                cameraView.takePicture();
                return;
        }
    }
}
