/*
 * Binding of the document upload fragment (layout fragment_document_upload): the list of document
 * cards and the second-step hint shown when only one document is offered.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.galtalor.toolkit.R;

/**
 * Holds the three views the fragment uses besides the root. a() returns the root.
 */
public final class DocumentUploadBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final RecyclerView rvTutorialCards;
    public final LinearLayout secondStepContainer;
    public final TextView tvSecondStepText;

    public DocumentUploadBinding(ConstraintLayout rootView, RecyclerView rvTutorialCards, LinearLayout secondStepContainer,
            TextView tvSecondStepText) {
        this.rootView = rootView;
        this.rvTutorialCards = rvTutorialCards;
        this.secondStepContainer = secondStepContainer;
        this.tvSecondStepText = tvSecondStepText;
    }

    /**
     * Inflates without attaching, then adds the root to parent only on request, so parent must be
     * non-null when attachToParent is true.
     */
    public static DocumentUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_document_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the view currently being looked up, so the exception names the first one
        // missing. For example, if the list is present but the container is absent, it reports
        // second_step_container.
        int id = R.id.rv_tutorial_cards;
        RecyclerView cards = ViewBindings.findChildViewById(root, id);
        if (cards != null) {
            id = R.id.second_step_container;
            LinearLayout secondStep = ViewBindings.findChildViewById(root, id);
            if (secondStep != null) {
                id = R.id.tv_second_step_text;
                TextView secondStepText = ViewBindings.findChildViewById(root, id);
                if (secondStepText != null) {
                    // If the layout's top element is not a ConstraintLayout, this cast throws
                    // ClassCastException.
                    return new DocumentUploadBinding((ConstraintLayout) root, cards, secondStep, secondStepText);
                }
            }
        }
        // Reached only when a lookup returned null. Any attaching has already happened, so the
        // root stays in parent despite the throw.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View a() {
        return rootView;
    }
}
