/*
 * Binding of the PDF thumbnail card (layout simple_pdf_visualizer): the page preview image, the
 * file name and the "open" text.
 */
package documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds views its creator has already found. The constructor only stores them and does no null
 * check of its own, unlike the preview binding's lookup, so each field is exactly the argument
 * passed.
 */
public class SimplePdfVisualizerBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final MaterialCardView card;
    public final ImageView pdfPreview;
    public final LinearLayout infoLayout;
    public final TextView pdfName;
    public final TextView pdfClick;

    public SimplePdfVisualizerBinding(ConstraintLayout rootView, ConstraintLayout container, MaterialCardView card,
            ImageView pdfPreview, LinearLayout infoLayout, TextView pdfName, TextView pdfClick) {
        this.rootView = rootView;
        this.container = container;
        this.card = card;
        this.pdfPreview = pdfPreview;
        this.infoLayout = infoLayout;
        this.pdfName = pdfName;
        this.pdfClick = pdfClick;
    }

    /**
     * Returns rootView rather than the inner container, so the caller receives the whole inflated
     * card layout.
     */
    @Override
    public final View a() {
        return rootView;
    }
}
