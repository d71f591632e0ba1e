/*
 * Binding of the digital document file selection fragment (layout
 * fragment_digital_document_select_file), in the argument order DocumentSelectFileBindingInflater
 * uses: the two frame corners, the title and the select-file button.
 */
package app.documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DocumentSelectFileBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final ImageView iconFrameBorderBottomRight;
    public final ImageView iconFrameBorderTopLeft;
    public final TextView navigationTitle;
    public final Button textSelectFile;

    public DocumentSelectFileBinding(ConstraintLayout rootView, ImageView iconFrameBorderBottomRight,
            ImageView iconFrameBorderTopLeft, TextView navigationTitle, Button textSelectFile) {
        this.rootView = rootView;
        this.iconFrameBorderBottomRight = iconFrameBorderBottomRight;
        this.iconFrameBorderTopLeft = iconFrameBorderTopLeft;
        this.navigationTitle = navigationTitle;
        this.textSelectFile = textSelectFile;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
