/*
 * Inflates one layout with no parent, checks ten child ids in a fixed order, and on success
 * returns a DocumentSideSelectorBinding built from the root and seven of those views. INSTANCE
 * passes the arity, binding class, name and signature to the superclass and keeps no other state,
 * so every caller shares it. invoke takes the LayoutInflater as an Object and returns the binding
 * as an Object. The first id that comes back null stops the chain, and a NullPointerException
 * reports that id by resource name.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.galtalor.sdk.core.common_views.flow.presentation.views.DocumentSideOptionView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Inflates the side document selector layout and binds its required views.
public final class SideDocSelectorInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Built with arity 1 and the binding class plus the name and signature strings for the
     * superclass; nothing here changes per call.
     */
    public static final SideDocSelectorInflater INSTANCE = new SideDocSelectorInflater(1, DocumentSideSelectorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/GaltalorActivitySideDocSelectorBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View viewInflate;
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        C5.i_2.f(layoutInflater, "p0");
        // Inflating with a null parent and attachToRoot false returns the layout's own root
        // element, which is later cast to ConstraintLayout, so the layout's root must be of that
        // type.
        viewInflate = layoutInflater.inflate(2131492949, null, false);
        // Holds the id of the view being looked up, reported if it is missing.
        int missingId = 2131296649;
        // This lookup and the two Space lookups at the end are only null-checked; their views are
        // not passed into the binding.
        if (((ImageView) H2.n_2.a(viewInflate, 2131296649)) != null) {
            missingId = 2131296650;
            DocumentSideOptionView documentSideOptionView = (DocumentSideOptionView) H2.n_2.a(viewInflate, 2131296650);
            if (documentSideOptionView != null) {
                missingId = 2131296651;
                Button button = (Button) H2.n_2.a(viewInflate, 2131296651);
                if (button != null) {
                    missingId = 2131296652;
                    ImageView imageView = (ImageView) H2.n_2.a(viewInflate, 2131296652);
                    if (imageView != null) {
                        missingId = 2131296653;
                        DocumentSideOptionView documentSideOptionView2 = (DocumentSideOptionView) H2.n_2.a(viewInflate, 2131296653);
                        if (documentSideOptionView2 != null) {
                            // The root is cast only after the five earlier views were found; a
                            // root of another type would throw ClassCastException, not the
                            // missing-view error.
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            missingId = 2131296654;
                            ImageView imageView2 = (ImageView) H2.n_2.a(viewInflate, 2131296654);
                            if (imageView2 != null) {
                                missingId = 2131296655;
                                Toolbar toolbar = (Toolbar) H2.n_2.a(viewInflate, 2131296655);
                                if (toolbar != null) {
                                    missingId = 2131296697;
                                    TextView textView = (TextView) H2.n_2.a(viewInflate, 2131296697);
                                    if (textView != null) {
                                        missingId = 2131296720;
                                        if (((Space) H2.n_2.a(viewInflate, 2131296720)) != null) {
                                            missingId = 2131296721;
                                            if (((Space) H2.n_2.a(viewInflate, 2131296721)) != null) {
                                                return new DocumentSideSelectorBinding(constraintLayout, documentSideOptionView, button, imageView, documentSideOptionView2, imageView2, toolbar, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId was set just before that lookup, so the
        // message names the first absent view. For example, if the Button is absent, missingId
        // still holds the button's id and no later ids are assigned.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards every argument unchanged to the superclass.
     */
    public SideDocSelectorInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
