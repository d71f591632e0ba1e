/*
 * Applies liveness-capture updates to an activity's view binding, with one class serving two
 * callbacks chosen by kind. Kind 0 receives a LivenessState and uses the ordinal of its status to
 * show, hide and restyle the guide frame, progress bar, success overlay, status icon, status text
 * and loading view, and to show or hide a lazily held dialog. Any other kind receives an Integer
 * progress value for the binding's progress bar. Both read views through the activity's current
 * binding, so they must run while that binding exists.
 */
package app.documents;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.tasks.ActivityTask;

import co.galtalor.sdk.liveness.presentation.camera.views.LivenessActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LivenessViewUpdater extends Lambda implements Function1 {
    public final LivenessActivity activity;
    /**
     * Selects what invoke does: 0 for status updates, any other value for progress updates; it
     * also fixes the argument type invoke casts to.
     */
    public final int kind;

    public LivenessViewUpdater(LivenessActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        final LivenessActivity livenessActivity = this.activity;
        switch (this.kind) {
            case 0:
                LivenessState livenessState = (LivenessState) value;
                // A null state throws NullPointerException here, before any view is touched.
                Intrinsics.checkNotNull(livenessState);
                int defaultValue = LivenessActivity.DEFAULT_VALUE;
                LivenessManagerBinding livenessManagerBinding = (LivenessManagerBinding) livenessActivity.getBinding();
                int ordinal = livenessState.status.ordinal();
                View guideFrame = livenessManagerBinding.guideFrame;
                View progressView = livenessManagerBinding.progressBar;
                View successFrame = livenessManagerBinding.successFrame;
                View successOverlay = livenessManagerBinding.successOverlay;
                AppCompatImageView statusIcon = livenessManagerBinding.statusIcon;
                View loadingView = livenessManagerBinding.loadingView;
                AppCompatTextView statusText = livenessManagerBinding.statusText;
                Lazy dialogHolder = livenessActivity.defaultValueLazy;
                // Visibility values are Android's View constants: 0 is visible, 4 is invisible but
                // still takes layout space, 8 is gone. Statuses 2, 3 and 5 change only a few views
                // and leave the rest as the previous status set them, so what the screen shows
                // depends on the order in which statuses arrive.
                switch (ordinal) {
                    case 0:
                        // The transaction runs only when the dialog's isAdded() is false; because
                        // the value comes from a Lazy, the same dialog instance is used every
                        // time.
                        if (!((NonCancelableDialogFragment) dialogHolder.getValue()).isAdded()) {
                            // Shows the preparing dialog.
                            androidx.fragment.app.DialogFragment dialogFragment = (NonCancelableDialogFragment) dialogHolder.getValue();
                            androidx.fragment.app.FragmentManager fragmentManager = livenessActivity.getSupportFragmentManager();
                            dialogFragment.mDismissed = false;
                            dialogFragment.mShownByMe = true;
                            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                            transaction.mReorderingAllowed = true;
                            transaction.doAddOp(0, dialogFragment, "ambientPreparingDialog", 1);
                            transaction.commitInternal(false);
                        }
                        guideFrame.setVisibility(4);
                        progressView.setVisibility(4);
                        successOverlay.setVisibility(4);
                        successFrame.setVisibility(4);
                        statusIcon.setVisibility(4);
                        statusText.setVisibility(4);
                        loadingView.setVisibility(8);
                        statusText.setTextColor(ContextCompat.getColor(livenessActivity, 2131034334));
                        break;
                    case 1:
                        // Calls dismissInternal(true, false) on the same lazily held dialog that
                        // status 0 committed, and only when isAdded() returns true.
                        if (((NonCancelableDialogFragment) dialogHolder.getValue()).isAdded()) {
                            ((NonCancelableDialogFragment) dialogHolder.getValue()).dismissInternal(true, false);
                        }
                        guideFrame.setVisibility(0);
                        progressView.setVisibility(8);
                        successOverlay.setVisibility(8);
                        successFrame.setVisibility(8);
                        Drawable setupDrawable = ContextCompat.getDrawable(livenessActivity, 2131165340);
                        Intrinsics.checkNotNull(setupDrawable);
                        statusIcon.setImageDrawable(setupDrawable);
                        // The same getStateMessage result is used for both the visible text and
                        // the accessibility description.
                        statusText.setText(livenessActivity.getStateMessage(livenessState));
                        statusText.setContentDescription(livenessActivity.getStateMessage(livenessState));
                        statusIcon.setVisibility(0);
                        statusText.setVisibility(0);
                        loadingView.setVisibility(8);
                        statusText.setTextColor(ContextCompat.getColor(livenessActivity, 2131034334));
                        break;
                    case 2:
                        guideFrame.setVisibility(8);
                        statusText.setText(livenessActivity.getString(2131821010));
                        statusText.setContentDescription(livenessActivity.getString(2131821010));
                        break;
                    case 3:
                        progressView.setVisibility(0);
                        Drawable scanDrawable = ContextCompat.getDrawable(livenessActivity, 2131165342);
                        Intrinsics.checkNotNull(scanDrawable);
                        statusIcon.setImageDrawable(scanDrawable);
                        statusText.setText(livenessActivity.getString(2131821011));
                        statusText.setContentDescription(livenessActivity.getString(2131821011));
                        break;
                    case 4:
                        successOverlay.setVisibility(0);
                        successFrame.setVisibility(0);
                        loadingView.setVisibility(8);
                        Drawable successDrawable = ContextCompat.getDrawable(livenessActivity, 2131165341);
                        Intrinsics.checkNotNull(successDrawable);
                        statusIcon.setImageDrawable(successDrawable);
                        statusText.setText(livenessActivity.getString(2131821012));
                        // Unlike the other statuses, the content description here uses a different
                        // string resource from the visible text.
                        statusText.setContentDescription(livenessActivity.getString(2131821013));
                        statusText.setTextColor(ContextCompat.getColor(livenessActivity, 2131034328));
                        break;
                    case 5:
                        loadingView.setVisibility(0);
                        break;
                    case 6:
                        loadingView.setVisibility(8);
                        // ActivityTask goes through runOnUiThread rather than running inline, so
                        // Android runs it immediately when already on the UI thread and otherwise
                        // posts it.
                        statusText.announceForAccessibility(livenessActivity.getString(2131820852));
                        livenessActivity.runOnUiThread(new ActivityTask(14, livenessActivity));
                        break;
                }
                // Always returns Unit; a status ordinal outside 0 to 6 falls through and no view
                // changes.
                return Unit.INSTANCE;
            default:
                Integer boxedProgress = (Integer) value;
                Intrinsics.checkNotNull(boxedProgress);
                int progress = boxedProgress.intValue();
                int defaultValue2 = LivenessActivity.DEFAULT_VALUE;
                ProgressBar progressBar = ((LivenessManagerBinding) livenessActivity.getBinding()).progressBar;
                // The second argument animates the bar from its previous value to the new one.
                progressBar.setProgress(progress, true);
                int drawableId;
                // Only the values 0 and 8 swap the bar's drawable. For example, progress 5 moves
                // the bar to 5 and returns before the drawable line, keeping whichever drawable 0
                // or 8 last installed.
                if (progress != 0) {
                    if (progress != 8) {
                        return Unit.INSTANCE;
                    }
                    drawableId = 2131165440;
                } else {
                    drawableId = 2131165439;
                }
                progressBar.setProgressDrawable(ContextCompat.getDrawable(livenessActivity, drawableId));
                return Unit.INSTANCE;
        }
    }
}
