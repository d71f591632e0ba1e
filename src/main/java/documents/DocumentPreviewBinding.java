/*
 * Binding of the document preview screen (layout galtalor_activity_document_preview): the captured
 * image, the title line (also the status line), the warnings list in its scroll container, the
 * message row, the retake and continue actions and the progress overlay. The message text is
 * looked up in the root, since the inflater only checks for it.
 */
package documents;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class DocumentPreviewBinding implements F0.a_2 {
    private static final int MESSAGE_TEXT_ID = com.selrivan.brivanna.R.id.preview_message_text;

    public final ConstraintLayout rootView;
    public final LinearLayoutCompat messageContainer;
    public final AppCompatTextView messageText;
    public final ConstraintLayout retakeButton;
    public final TextView title;
    public final TextView statusText;
    public final AppCompatImageView documentImage;
    public final AppCompatImageView image;
    public final RecyclerView warningsList;
    public final NestedScrollView warningsContainer;
    public final Button continueButton;
    public final RelativeLayout progress;
    public final ConstraintLayout bottomBar;

    public DocumentPreviewBinding(ConstraintLayout rootView, LinearLayoutCompat messageContainer,
            ConstraintLayout retakeButton, TextView title, AppCompatImageView documentImage, RecyclerView warningsList,
            NestedScrollView warningsContainer, Button continueButton, RelativeLayout progress,
            ConstraintLayout bottomBar) {
        this.rootView = rootView;
        this.messageContainer = messageContainer;
        this.retakeButton = retakeButton;
        this.title = title;
        this.statusText = title;
        this.documentImage = documentImage;
        this.image = documentImage;
        this.warningsList = warningsList;
        this.warningsContainer = warningsContainer;
        this.continueButton = continueButton;
        this.progress = progress;
        this.bottomBar = bottomBar;
        this.messageText = rootView.findViewById(MESSAGE_TEXT_ID);
        if (this.messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(MESSAGE_TEXT_ID)));
        }
    }

    @Override
    public final View a() {
        return rootView;
    }
}
