/*
 * Binding of the digital document upload screen (layout activity_digital_document_upload): the
 * toolbar with its title and action text, and the upload progress spinner. The fragments it hosts
 * find the other views of the layout by id.
 */
package app.documents;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class UploadBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView actionText;
    public final ProgressBar progressBar;

    public UploadBinding(ConstraintLayout rootView, Toolbar toolbar, TextView titleText, TextView actionText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionText = actionText;
        this.progressBar = progressBar;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
