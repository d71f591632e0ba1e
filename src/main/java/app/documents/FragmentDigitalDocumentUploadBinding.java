/*
 * Binding of the digital document upload fragment (layout fragment_digital_document_preview): the
 * PDF card, the retake button and the send text, plus the document type label and icon, which are
 * looked up in the root since the inflater does not pass them.
 */
package app.documents;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.design_system.components.PdfCustomView;
import co.galtalor.toolkit.R;

public class FragmentDigitalDocumentUploadBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final PdfCustomView pdfView;
    public final Button retakeButton;
    public final TextView sendButton;
    public final TextView txtDocumentType;
    public final View imgDocumentIcon;

    public FragmentDigitalDocumentUploadBinding(ConstraintLayout rootView, PdfCustomView pdfView, Button retakeButton,
            TextView sendButton) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.retakeButton = retakeButton;
        this.sendButton = sendButton;
        this.txtDocumentType = required(rootView, R.id.txt_document_type);
        this.imgDocumentIcon = required(rootView, R.id.img_document_icon);
    }

    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
