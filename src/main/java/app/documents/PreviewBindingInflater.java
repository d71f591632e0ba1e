/*
 * Supplies the inflate function for the PDF preview screen. b takes a LayoutInflater, a parent
 * ViewGroup and an attach flag, inflates the layout and wraps it in a PreviewBinding. INSTANCE is
 * the single shared object, built with arity 3 to match those three arguments.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.integrity.ViewFinder;

import co.galtalor.sdk.core.design_system.components.PdfCustomView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PreviewBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PreviewBindingInflater INSTANCE = new PreviewBindingInflater(3, PreviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/galtalor/toolkit/databinding/FragmentDigitalDocumentPdfViewerBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        C5.i_2.f(layoutInflater, "p0");
        // Inflation never attaches on its own. The view is added to the parent only when the flag
        // is true, and in that case the parent must not be null.
        View inflate = layoutInflater.inflate(2131492934, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        PdfCustomView pdfCustomView = (PdfCustomView) ViewFinder.find(inflate, 2131296860);
        // A layout without the PDF view fails here with a NullPointerException naming the missing
        // resource, so no binding with a null view is returned.
        if (pdfCustomView == null) {
            String resourceName = inflate.getResources().getResourceName(2131296860);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PreviewBinding(constraintLayout, pdfCustomView);
    }

    public PreviewBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
