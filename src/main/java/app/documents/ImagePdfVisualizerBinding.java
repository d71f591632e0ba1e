/*
 * Binding of the full-page PDF view (layout image_pdf_visualizer): one image showing the rendered
 * page.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import co.galtalor.toolkit.R;

public final class ImagePdfVisualizerBinding implements F0.a_2 {
    public final FrameLayout rootView;
    public final ImageView photoView;

    public ImagePdfVisualizerBinding(FrameLayout rootView, ImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    /**
     * Always inflates with attach set to false, then adds the root itself when attachToParent is
     * true. In that case parent must be non-null, or addView throws.
     */
    public static ImagePdfVisualizerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_pdf_visualizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup searches only the root's children. If the photo view is missing, this fails
        // here, naming the resource ID, and when attachToParent was true the root has already been
        // added to parent.
        ImageView photoView = ViewBindings.findChildViewById(root, R.id.photo_view);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.photo_view)));
        }
        // The cast expects the layout's root to be a FrameLayout. Any other root type throws
        // ClassCastException.
        return new ImagePdfVisualizerBinding((FrameLayout) root, photoView);
    }

    @Override
    public final View a() {
        return rootView;
    }
}
