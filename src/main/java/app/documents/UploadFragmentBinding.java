/*
 * The digital document upload fragment's binding under the name UploadFragmentBindingInflater builds.
 */
package app.documents;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.design_system.components.PdfCustomView;

public final class UploadFragmentBinding extends FragmentDigitalDocumentUploadBinding {
    public UploadFragmentBinding(ConstraintLayout rootView, PdfCustomView pdfView, Button retakeButton, TextView sendButton) {
        super(rootView, pdfView, retakeButton, sendButton);
    }
}
