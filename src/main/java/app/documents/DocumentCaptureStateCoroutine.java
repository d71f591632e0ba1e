/*
 * One class stands in for five different blocks over the same capture activity, and caseIndex
 * selects which block runs. create and invoke copy that index into each new instance, so the
 * choice carries through. No block ever suspends: each one reads the activity's current view
 * state, changes the overlay, the quality checks bar or the result panel, and returns the unit
 * value. Case 0 stops scanning and resets the overlay and tip. Case 1 takes a picture. Case 2
 * marks every check ready. Case 3 cancels the view model and shows the result panel. The default
 * case marks every check successful.
 */
package app.documents;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureActivity;
import co.galtalor.sdk.documents.physical.presentation.camera.views.DocumentCaptureOverlay;
import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityCheckView;
import co.galtalor.sdk.documents.physical.presentation.camera.views.QualityChecksBarView;
import quality.QualityStep;
import capture.QualityCheck;
import capture.StepState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Applies one of several capture screen state updates, selected by caseIndex.
public final class DocumentCaptureStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 3 select their own block. Any other value behaves as 4 in create, invoke and
     * invokeSuspend alike.
     */
    public final int caseIndex;
    /**
     * The activity whose view state, strings, colors and fragment manager every block uses.
     */
    public final DocumentCaptureActivity activity;

    public DocumentCaptureStateCoroutine(DocumentCaptureActivity activity, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // An index outside 0 to 3 falls to default, and create rebuilds it as 4 for the new
        // continuation.
        switch (this.caseIndex) {
            case 0:
                return new DocumentCaptureStateCoroutine(this.activity, continuation, 0);
            case 1:
                return new DocumentCaptureStateCoroutine(this.activity, continuation, 1);
            case 2:
                return new DocumentCaptureStateCoroutine(this.activity, continuation, 2);
            case 3:
                return new DocumentCaptureStateCoroutine(this.activity, continuation, 3);
            default:
                return new DocumentCaptureStateCoroutine(this.activity, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch builds a fresh instance bound to the given continuation and runs
        // invokeSuspend on it directly with the unit value. The scope argument is cast but not
        // used. No block returns anything but unit, so invoke always returns unit.
        switch (this.caseIndex) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                DocumentCaptureStateCoroutine coroutine = new DocumentCaptureStateCoroutine(this.activity, continuation, 0);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                DocumentCaptureStateCoroutine coroutine2 = new DocumentCaptureStateCoroutine(this.activity, continuation2, 1);
                Unit unit2 = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                DocumentCaptureStateCoroutine coroutine3 = new DocumentCaptureStateCoroutine(this.activity, continuation3, 2);
                Unit unit3 = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                Continuation continuation4 = (Continuation) obj2;
                DocumentCaptureStateCoroutine coroutine4 = new DocumentCaptureStateCoroutine(this.activity, continuation4, 3);
                Unit unit4 = Unit.INSTANCE;
                coroutine4.invokeSuspend(unit4);
                return unit4;
            default:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                Continuation continuation5 = (Continuation) obj2;
                DocumentCaptureStateCoroutine coroutine5 = new DocumentCaptureStateCoroutine(this.activity, continuation5, 4);
                Unit unit5 = Unit.INSTANCE;
                coroutine5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        DocumentCaptureActivity documentCaptureActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CaptureViewState captureViewState = (CaptureViewState) documentCaptureActivity.getViewState();
                DocumentCaptureOverlay documentCaptureOverlay = captureViewState.overlay;
                // Scanning is switched off before the overlay is reset, and then the checks bar's
                // tip is cleared.
                documentCaptureOverlay.setScanning(false);
                documentCaptureOverlay.reset();
                QualityChecksBarView qualityChecksBarView = captureViewState.qualityChecksBar;
                qualityChecksBarView.resetTip();
                qualityChecksBarView.resetTip();
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CaptureViewState captureViewState2 = (CaptureViewState) documentCaptureActivity.getViewState();
                // The capture is started first; then the result icon is made unclickable and the
                // panel text is replaced with a string resource.
                captureViewState2.camera.takePicture();
                ResultPanelBinding resultPanelBinding = captureViewState2.resultPanel;
                AppCompatImageView appCompatImageView = (AppCompatImageView) resultPanelBinding.icon;
                appCompatImageView.setClickable(false);
                TextView textView = resultPanelBinding.textView;
                textView.setText(documentCaptureActivity.getString(2131821020));
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CaptureViewState captureViewState3 = (CaptureViewState) documentCaptureActivity.getViewState();
                DocumentCaptureOverlay documentCaptureOverlay2 = captureViewState3.overlay;
                documentCaptureOverlay2.setScanning(true);
                documentCaptureOverlay2.setOverlayStatus(ScreenState.READY);
                QualityChecksBarView qualityChecksBarView2 = captureViewState3.qualityChecksBar;
                QualityCheckView qualityCheckView = qualityChecksBarView2.checkView;
                // checkView may be null; in that case no step changes and only the error tip is
                // shown. Otherwise the current check becomes BRIGHTNESS and each of the four steps
                // is set to READY, skipping any step that is null.
                if (qualityCheckView != null) {
                    qualityCheckView.currentCheck = QualityCheck.BRIGHTNESS;
                    QualityStep qualityStep = qualityCheckView.positionStep;
                    if (qualityStep != null) {
                        qualityStep.setStatus(StepState.READY);
                    }
                    QualityStep qualityStep2 = qualityCheckView.lightStep;
                    if (qualityStep2 != null) {
                        qualityStep2.setStatus(StepState.READY);
                    }
                    QualityStep qualityStep3 = qualityCheckView.blurStep;
                    if (qualityStep3 != null) {
                        qualityStep3.setStatus(StepState.READY);
                    }
                    QualityStep qualityStep4 = qualityCheckView.brightnessStep;
                    if (qualityStep4 != null) {
                        qualityStep4.setStatus(StepState.READY);
                    }
                }
                qualityChecksBarView2.showErrorTip();
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((CaptureViewModel) documentCaptureActivity.viewModel.getValue()).cancel();
                CaptureViewState captureViewState4 = (CaptureViewState) documentCaptureActivity.getViewState();
                ResultPanelBinding resultPanelBinding2 = captureViewState4.resultPanel;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) resultPanelBinding2.root;
                // Opens the fallback fragment only if the result panel is still hidden.
                if (linearLayoutCompat.getVisibility() == 8) {
                    // The fragment is added over android.R.id.content and pushed on the back stack
                    // under "ManualCaptureFallbackFragment", so Back removes it.
                    // commitInternal(false) is an ordinary commit that does not allow state loss.
                    TutorialFragment tutorialFragment = new TutorialFragment();
                    FragmentManager supportFragmentManager = documentCaptureActivity.getSupportFragmentManager();
                    BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                    backStackRecord.doAddOp(android.R.id.content, tutorialFragment, null, 1);
                    backStackRecord.addToBackStack("ManualCaptureFallbackFragment");
                    backStackRecord.commitInternal(false);
                }
                TextView textView2 = resultPanelBinding2.textView;
                textView2.setTextColor(ContextCompat.getColor(documentCaptureActivity, 2131034334));
                textView2.setText(documentCaptureActivity.getString(2131820853));
                // 0 is View.VISIBLE and 8 is View.GONE. The panel is shown only after the
                // visibility check above. If this line ran first, the check would never see it
                // hidden and the fragment would never open.
                linearLayoutCompat.setVisibility(0);
                // The checks bar is hidden while the result panel is shown, and the icon gets a
                // new click listener that holds the activity.
                captureViewState4.qualityChecksBar.setVisibility(8);
                ((AppCompatImageView) resultPanelBinding2.icon).setOnClickListener(new ClickActionListener(6, documentCaptureActivity));
                captureViewState4.overlay.showHints();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CaptureViewState captureViewState5 = (CaptureViewState) documentCaptureActivity.getViewState();
                TextView textView3 = captureViewState5.resultPanel.textView;
                // The panel text uses the same string resource as case 1 but a different color
                // resource.
                textView3.setTextColor(ContextCompat.getColor(documentCaptureActivity, 2131034328));
                textView3.setText(documentCaptureActivity.getString(2131821020));
                DocumentCaptureOverlay documentCaptureOverlay3 = captureViewState5.overlay;
                documentCaptureOverlay3.setScanning(true);
                documentCaptureOverlay3.setOverlayStatus(ScreenState.SUCCESS);
                QualityChecksBarView qualityChecksBarView3 = captureViewState5.qualityChecksBar;
                QualityCheckView qualityCheckView2 = qualityChecksBarView3.checkView;
                // Follows the same null rules as case 2, except that each present step is set to
                // SUCCESS and the overlay status is SUCCESS.
                if (qualityCheckView2 != null) {
                    qualityCheckView2.currentCheck = QualityCheck.BRIGHTNESS;
                    QualityStep qualityStep5 = qualityCheckView2.positionStep;
                    if (qualityStep5 != null) {
                        qualityStep5.setStatus(StepState.SUCCESS);
                    }
                    QualityStep qualityStep6 = qualityCheckView2.lightStep;
                    if (qualityStep6 != null) {
                        qualityStep6.setStatus(StepState.SUCCESS);
                    }
                    QualityStep qualityStep7 = qualityCheckView2.blurStep;
                    if (qualityStep7 != null) {
                        qualityStep7.setStatus(StepState.SUCCESS);
                    }
                    QualityStep qualityStep8 = qualityCheckView2.brightnessStep;
                    if (qualityStep8 != null) {
                        qualityStep8.setStatus(StepState.SUCCESS);
                    }
                }
                // Announces that same string to accessibility services before the tip is shown.
                qualityChecksBarView3.announceForAccessibility(documentCaptureActivity.getString(2131821020));
                qualityChecksBarView3.showWarningTip();
                return unit;
        }
    }
}
