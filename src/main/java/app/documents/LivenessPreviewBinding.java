/*
 * The liveness preview screen's binding under the name its inflater builds.
 */
package app.documents;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Adds nothing of its own: the only member is a constructor that hands every argument to
 * documents.LivenessPreviewBinding, so either type can be used.
 */
public final class LivenessPreviewBinding extends documents.LivenessPreviewBinding {
    public LivenessPreviewBinding(ConstraintLayout rootView, CardView loadingView, Button confirmButton, Button retryButton,
            ImageView previewImage, LinearLayout actionsView, ConstraintLayout backdropView, Toolbar toolbar,
            TextView subtitle, AppCompatTextView title, ResultPanelBinding feedbackPanel) {
        // Arguments pass through unchanged and in the same order, so any change to the parent's
        // parameter order has to be mirrored here.
        super(rootView, loadingView, confirmButton, retryButton, previewImage, actionsView, backdropView, toolbar,
                subtitle, title, feedbackPanel);
    }
}
