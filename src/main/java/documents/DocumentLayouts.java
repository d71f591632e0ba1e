/*
 * Screen layouts by name, each with the inflater that builds its binding.
 */
package documents;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.documents.DocumentPreviewInflater;
import kotlin.jvm.functions.Function1;

public enum DocumentLayouts {
    PREVIEW(DocumentPreviewInflater.INSTANCE);

    public final Function1<? super LayoutInflater, ? extends ViewBinding> inflater;

    @SuppressWarnings("unchecked")
    DocumentLayouts(Function1 inflater) {
        this.inflater = inflater;
    }
}
