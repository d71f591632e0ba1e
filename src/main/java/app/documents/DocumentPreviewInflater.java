/*
 * Inflates one layout with no parent, checks fifteen child ids in a fixed order, and on success
 * returns a DocumentPreviewBinding built from the root and nine of those views. INSTANCE passes
 * the arity, binding class, name and signature to the superclass and keeps no other state, so
 * every caller shares it. invoke receives the LayoutInflater as an Object and returns the binding
 * as an Object. The first id whose lookup returns null aborts the method with a
 * NullPointerException that names that id's resource.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Inflates the document preview layout and binds its required views.
public final class DocumentPreviewInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Built once with arity 1, the binding class and the strings the superclass needs; calls never
     * change it.
     */
    public static final DocumentPreviewInflater INSTANCE = new DocumentPreviewInflater(1, DocumentPreviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/GaltalorActivityDocumentPreviewBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View viewInflate;
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        C5.i_2.f(layoutInflater, "p0");
        // With a null parent and attachToRoot false, inflate returns the layout's root element.
        // The cast to ConstraintLayout comes only at the end, so a root of another type fails with
        // ClassCastException after all the lookups pass.
        viewInflate = layoutInflater.inflate(2131492946, null, false);
        // Holds the id of the view being looked up, reported if it is missing.
        int missingId = 2131296362;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) H2.n_2.a(viewInflate, 2131296362);
        if (linearLayoutCompat != null) {
            missingId = 2131296386;
            // Several lookups are only null-checked: this LinearLayoutCompat, the one after the
            // first ConstraintLayout, the CardView, the second ConstraintLayout, the Toolbar and
            // the AppCompatTextView. They must exist, but they are not stored in the binding.
            if (((LinearLayoutCompat) H2.n_2.a(viewInflate, 2131296386)) != null) {
                missingId = 2131296438;
                ConstraintLayout constraintLayout = (ConstraintLayout) H2.n_2.a(viewInflate, 2131296438);
                if (constraintLayout != null) {
                    missingId = 2131296441;
                    if (((LinearLayoutCompat) H2.n_2.a(viewInflate, 2131296441)) != null) {
                        missingId = 2131296595;
                        if (((CardView) H2.n_2.a(viewInflate, 2131296595)) != null) {
                            missingId = 2131296596;
                            if (((ConstraintLayout) H2.n_2.a(viewInflate, 2131296596)) != null) {
                                missingId = 2131296599;
                                TextView textView = (TextView) H2.n_2.a(viewInflate, 2131296599);
                                if (textView != null) {
                                    missingId = 2131296632;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) H2.n_2.a(viewInflate, 2131296632);
                                    if (appCompatImageView != null) {
                                        missingId = 2131296663;
                                        if (((Toolbar) H2.n_2.a(viewInflate, 2131296663)) != null) {
                                            missingId = 2131296664;
                                            if (((AppCompatTextView) H2.n_2.a(viewInflate, 2131296664)) != null) {
                                                missingId = 2131296668;
                                                RecyclerView recyclerView = (RecyclerView) H2.n_2.a(viewInflate, 2131296668);
                                                if (recyclerView != null) {
                                                    missingId = 2131296902;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) H2.n_2.a(viewInflate, 2131296902);
                                                    if (nestedScrollView != null) {
                                                        missingId = 2131296920;
                                                        Button button = (Button) H2.n_2.a(viewInflate, 2131296920);
                                                        if (button != null) {
                                                            missingId = 2131297028;
                                                            RelativeLayout relativeLayout = (RelativeLayout) H2.n_2.a(viewInflate, 2131297028);
                                                            if (relativeLayout != null) {
                                                                missingId = 2131297056;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) H2.n_2.a(viewInflate, 2131297056);
                                                                if (constraintLayout2 != null) {
                                                                    // After the root, the arguments follow the lookup
                                                                    // order of the kept views. The two ConstraintLayouts
                                                                    // go in different positions, third and last, so
                                                                    // swapping them would bind the wrong view.
                                                                    return new DocumentPreviewBinding((ConstraintLayout) viewInflate, linearLayoutCompat, constraintLayout, textView, appCompatImageView, recyclerView, nestedScrollView, button, relativeLayout, constraintLayout2);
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
                        }
                    }
                }
            }
        }
        // Runs whenever a lookup returned null. For example, if the RecyclerView is absent,
        // missingId was just set to its id, so the message names it, and the views after it are
        // never checked.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards every argument unchanged to the superclass.
     */
    public DocumentPreviewInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
