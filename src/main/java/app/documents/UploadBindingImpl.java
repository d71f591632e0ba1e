/*
 * Binding of the simple document upload fragment (layout fragment_document_upload_simple): the
 * header text, the description, and the document outline inside the viewfinder frame.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.galtalor.toolkit.R;

/**
 * Instances normally come from inflate, which requires four child views by ID and throws if any is
 * absent. a() hands back the root view.
 */
public final class UploadBindingImpl implements F0.a_2 {
    public final ConstraintLayout rootView;
    /** The header text of the fragment. */
    public final TextView toolbar;
    public final TextView documentDescription;
    public final ImageView frontOutline;
    public final ImageView viewfinder;

    public UploadBindingImpl(ConstraintLayout rootView, TextView toolbar, TextView documentDescription,
            ImageView frontOutline, ImageView viewfinder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.documentDescription = documentDescription;
        this.frontOutline = frontOutline;
        this.viewfinder = viewfinder;
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only when attachToParent is
     * true. A true flag therefore needs a non-null parent.
     */
    public static UploadBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_document_upload_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress so the exception names the first missing view. For
        // example, if upload_header and documentDescription exist but front_outline does not, id
        // stays R.id.front_outline.
        int id = R.id.upload_header;
        TextView header = ViewBindings.findChildViewById(root, id);
        if (header != null) {
            id = R.id.documentDescription;
            TextView description = ViewBindings.findChildViewById(root, id);
            if (description != null) {
                id = R.id.front_outline;
                ImageView outline = ViewBindings.findChildViewById(root, id);
                if (outline != null) {
                    id = R.id.viewfinder;
                    ImageView viewfinder = ViewBindings.findChildViewById(root, id);
                    if (viewfinder != null) {
                        // The view found under upload_header is stored in the field named toolbar.
                        // The root cast means a layout with another root type throws
                        // ClassCastException instead.
                        return new UploadBindingImpl((ConstraintLayout) root, header, description, outline, viewfinder);
                    }
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of the ID held
        // at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same root view that the binding was built with, on every call.
     */
    @Override
    public final View a() {
        return rootView;
    }
}
