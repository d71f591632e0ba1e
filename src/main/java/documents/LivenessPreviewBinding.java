/*
 * Binding of the liveness preview screen (layout galtalor_activity_liveness_preview). Several
 * views go by two names, one for the screen and one for its state handler: the preview image is
 * also previewView, the subtitle is also hintView, and the retry button is also actionButton.
 */
package documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.documents.ResultPanelBinding;

public class LivenessPreviewBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    /** Card with the upload spinner, shown while the frames are sent. */
    public final CardView loadingView;
    public final Button confirmButton;
    public final Button retryButton;
    public final Button actionButton;
    public final ImageView previewImage;
    public final ImageView previewView;
    /** Row holding the confirm and retry buttons. */
    public final LinearLayout actionsView;
    /** Area behind the error panel. */
    public final ConstraintLayout backdropView;
    public final Toolbar toolbar;
    public final TextView subtitle;
    public final TextView hintView;
    public final AppCompatTextView title;
    /** The error panel: title (leadingView) and message (textView). */
    public final ResultPanelBinding feedbackPanel;

    public LivenessPreviewBinding(ConstraintLayout rootView, CardView loadingView, Button confirmButton, Button retryButton,
            ImageView previewImage, LinearLayout actionsView, ConstraintLayout backdropView, Toolbar toolbar,
            TextView subtitle, AppCompatTextView title, ResultPanelBinding feedbackPanel) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.confirmButton = confirmButton;
        this.retryButton = retryButton;
        this.actionButton = retryButton;
        this.previewImage = previewImage;
        this.previewView = previewImage;
        this.actionsView = actionsView;
        this.backdropView = backdropView;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.hintView = subtitle;
        this.title = title;
        this.feedbackPanel = feedbackPanel;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
