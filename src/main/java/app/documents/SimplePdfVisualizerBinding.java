/*
 * Inflates the PDF thumbnail card (layout 2131493026, the one PdfCustomView shows) and binds it,
 * or throws naming the first required view that is missing.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Adds only the static inflate below. The root and the six child views go unchanged, in the same
 * order, to the documents.SimplePdfVisualizerBinding constructor.
 */
public final class SimplePdfVisualizerBinding extends documents.SimplePdfVisualizerBinding {
    public SimplePdfVisualizerBinding(ConstraintLayout rootView, ConstraintLayout container, MaterialCardView card,
            ImageView pdfPreview, LinearLayout infoLayout, TextView pdfName, TextView pdfClick) {
        super(rootView, container, card, pdfPreview, infoLayout, pdfName, pdfClick);
    }

    /**
     * The layout is inflated with attachToRoot false, and the root is added by hand only when
     * attachToParent is true. A true flag therefore needs a non-null parent, while a false flag
     * works with a null one.
     */
    public static SimplePdfVisualizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493026, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the ID being looked up when a lookup fails, so the exception names the
        // first missing view. For example, if the container and card are found but the preview is
        // not, id is left at 2131296730 when the throw runs.
        int id = 2131296370;
        ConstraintLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = 2131296405;
            MaterialCardView card = ViewBindings.findChildViewById(root, id);
            if (card != null) {
                id = 2131296730;
                ImageView preview = ViewBindings.findChildViewById(root, id);
                if (preview != null) {
                    id = 2131296759;
                    LinearLayout info = ViewBindings.findChildViewById(root, id);
                    if (info != null) {
                        id = 2131297041;
                        TextView name = ViewBindings.findChildViewById(root, id);
                        if (name != null) {
                            id = 2131297045;
                            TextView click = ViewBindings.findChildViewById(root, id);
                            if (click != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type fails here with ClassCastException rather
                                // than the NullPointerException below.
                                return new SimplePdfVisualizerBinding((ConstraintLayout) root, container, card, preview, info, name, click);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the held ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
