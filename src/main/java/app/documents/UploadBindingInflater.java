/*
 * Inflates the digital document upload screen's layout and binds it into an UploadBinding, or
 * throws naming the first required view that is missing. Used as a one-argument function taking
 * a LayoutInflater.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import co.galtalor.toolkit.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Called as a Function1 with one LayoutInflater. The constructor arguments (arity 1, owner, name,
 * signature, flags) describe the referenced inflate function, while invoke does the actual
 * inflating and binding.
 */
public final class UploadBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance. invoke keeps no state between calls, so the same object can serve every
     * caller.
     */
    public static final UploadBindingInflater INSTANCE = new UploadBindingInflater(1, UploadBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityDigitalDocumentUploadBinding;", 0);

    public UploadBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        C5.i_2.f(inflater, "p0");
        // The layout is inflated with a null parent and never attached here, so the caller must
        // place the root, for example as an activity's content.
        View root = inflater.inflate(R.layout.activity_digital_document_upload, null, false);
        // id holds the ID being looked up, so the message names the first one missing. For
        // example, with toolbar and toolbar_title present but toolbar_action absent, id stays
        // R.id.toolbar_action.
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.toolbar_title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
            if (title != null) {
                id = R.id.toolbar_action;
                TextView action = (TextView) ViewBindings.findChildViewById(root, id);
                if (action != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                    if (progressBar != null) {
                        id = R.id.fragment_container;
                        // The fragment container must exist, but it is only checked and not stored
                        // in UploadBinding.
                        if ((FragmentContainerView) ViewBindings.findChildViewById(root, id) != null) {
                            // The root is cast to ConstraintLayout, so a different root type
                            // throws ClassCastException.
                            return new UploadBinding((ConstraintLayout) root, toolbar, title, action, progressBar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the held ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
