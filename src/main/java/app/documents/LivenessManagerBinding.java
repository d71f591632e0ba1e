/*
 * The liveness camera screen's binding as the liveness state updater sees it: the face guide, the
 * capture progress bar, the success frame and overlay, the status icon and text, and the loading
 * spinner. ActivityLivenessCameraBinding is the binding that fills it.
 */
package app.documents;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class LivenessManagerBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final View guideFrame;
    public final ProgressBar progressBar;
    public final View successFrame;
    public final View successOverlay;
    public final AppCompatImageView statusIcon;
    public final View loadingView;
    public final AppCompatTextView statusText;

    public LivenessManagerBinding(ConstraintLayout rootView, View guideFrame, ProgressBar progressBar, View successFrame,
            View successOverlay, AppCompatImageView statusIcon, View loadingView, AppCompatTextView statusText) {
        this.rootView = rootView;
        this.guideFrame = guideFrame;
        this.progressBar = progressBar;
        this.successFrame = successFrame;
        this.successOverlay = successOverlay;
        this.statusIcon = statusIcon;
        this.loadingView = loadingView;
        this.statusText = statusText;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
