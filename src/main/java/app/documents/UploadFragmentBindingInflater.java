/*
 * Builds the document preview screen's binding. b inflates the layout and optionally attaches it
 * to the parent. It then requires the PDF view, the retake button and the send view, in that
 * order, before wrapping them with the root in an UploadFragmentBinding. Its three arguments are
 * the inflater, the parent and the attach flag.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.integrity.ViewFinder;
import co.galtalor.sdk.core.design_system.components.PdfCustomView;
import co.galtalor.toolkit.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UploadFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final UploadFragmentBindingInflater inflater = new UploadFragmentBindingInflater(3, UploadFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/galtalor/toolkit/databinding/FragmentDigitalDocumentPreviewBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = (Boolean) serializable;
        C5.i_2.f(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.fragment_digital_document_preview, viewGroup, false);
        // The layout is inflated with attachToRoot false and added by hand only when the flag is
        // true. A true flag therefore needs a non-null parent.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID being looked up, so the exception below names the first missing
        // view. Example: if pdf_view is found but retake_button is absent, i is left at
        // R.id.retake_button.
        int i = R.id.pdf_view;
        PdfCustomView pdfCustomView = (PdfCustomView) ViewFinder.findView(inflate, R.id.pdf_view);
        if (pdfCustomView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.retake_button;
            Button button = (Button) ViewFinder.findView(inflate, R.id.retake_button);
            if (button != null) {
                i = R.id.send_button;
                TextView textView = (TextView) ViewFinder.findView(inflate, R.id.send_button);
                if (textView != null) {
                    return new UploadFragmentBinding(constraintLayout, pdfCustomView, button, textView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UploadFragmentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
