/*
 * The document preview screen's binding under the name its inflater builds.
 */
package app.documents;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no fields or behavior of its own: every view lives in the documents.DocumentPreviewBinding
 * superclass, and this class only supplies a constructor.
 */
public final class DocumentPreviewBinding extends documents.DocumentPreviewBinding {
    /**
     * Three arguments are ConstraintLayouts, so swapping any two still compiles but wires the
     * wrong view. The order must match the superclass constructor exactly.
     */
    public DocumentPreviewBinding(ConstraintLayout rootView, LinearLayoutCompat messageContainer,
            ConstraintLayout retakeButton, TextView title, AppCompatImageView documentImage, RecyclerView warningsList,
            NestedScrollView warningsContainer, Button continueButton, RelativeLayout progress,
            ConstraintLayout bottomBar) {
        // Hands every view on unchanged and in the same order.
        super(rootView, messageContainer, retakeButton, title, documentImage, warningsList, warningsContainer,
                continueButton, progress, bottomBar);
    }
}
