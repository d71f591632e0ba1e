/*
 * Pairs the root ConstraintLayout of the PDF preview layout with its PdfCustomView; a() returns
 * that root, and both fields are fixed at construction.
 */
package app.documents;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.design_system.components.PdfCustomView;

public final class PreviewBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final PdfCustomView pdfView;

    public PreviewBinding(ConstraintLayout constraintLayout, PdfCustomView pdfCustomView) {
        this.rootView = constraintLayout;
        this.pdfView = pdfCustomView;
    }

    @Override
    public final View a() {
        return this.rootView;
    }
}
