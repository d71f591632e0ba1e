/*
 * Binding of the digital document feedback screen (layout activity_digital_document_feedback), in
 * the argument order FeedbackBindingInflater uses: the secondary action row, the toolbar and its
 * title, the feedback icon, the message, the status image, the primary button row, and the
 * description and subtitle texts.
 */
package app.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DigitalDocumentFeedbackBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final LinearLayout secondaryAction;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final ImageView iconImage;
    public final TextView messageText;
    public final ImageView statusImage;
    public final LinearLayout primaryButton;
    public final TextView descriptionText;
    public final TextView subtitleText;

    public DigitalDocumentFeedbackBinding(ConstraintLayout rootView, LinearLayout secondaryAction, Toolbar toolbar,
            TextView toolbarTitle, ImageView iconImage, TextView messageText, ImageView statusImage,
            LinearLayout primaryButton, TextView descriptionText, TextView subtitleText) {
        this.rootView = rootView;
        this.secondaryAction = secondaryAction;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.statusImage = statusImage;
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
