/*
 * Binding of the liveness camera screen (layout activity_liveness_camera), in the argument order
 * LivenessCameraInflater uses. The same views also go by the names of LivenessManagerBinding: the
 * tips icon and info text are the status icon and text, the retry image and label are the success
 * frame and overlay, the title is the face guide (announced for accessibility as ibgLiveness), and
 * the two progress bars are the capture progress and the loading spinner.
 */
package app.documents;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

public final class ActivityLivenessCameraBinding extends LivenessManagerBinding {
    public final CameraView cameraView;
    /** The top bar holding the toolbar; it takes the window insets. */
    public final ConstraintLayout toolbarLayout;
    public final TextView ibgLiveness;

    public ActivityLivenessCameraBinding(ConstraintLayout rootView, CameraView cameraView, ConstraintLayout toolbarLayout,
            AppCompatImageView imvTips, AppCompatTextView tvInfo, AppCompatImageView tvInitialSelfieRetry,
            AppCompatTextView tvInitialSelfieRetryLabel, TextView tvTitle, ProgressBar withButtonProgress,
            ProgressBar withButtonSwipeProgress) {
        super(rootView, tvTitle, withButtonProgress, tvInitialSelfieRetry, tvInitialSelfieRetryLabel, imvTips,
                withButtonSwipeProgress, tvInfo);
        this.cameraView = cameraView;
        this.toolbarLayout = toolbarLayout;
        this.ibgLiveness = tvTitle;
    }
}
