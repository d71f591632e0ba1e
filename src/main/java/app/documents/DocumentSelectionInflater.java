/*
 * Inflates a document-selection layout and builds a DocumentSelectionBinding from it, serving as a
 * three-argument function reference to the binding's inflate method through the shared INSTANCE. b
 * takes the inflater, the parent and the attach flag. It inflates without attaching, attaches by
 * hand when asked, then looks up each required child and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentSelectionInflater extends FunctionReferenceImpl implements Function3 {

    public static final DocumentSelectionInflater INSTANCE = new DocumentSelectionInflater(3, DocumentSelectionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/galtalor/toolkit/databinding/FragmentDocumentSelectionBinding;", 0);

    public DocumentSelectionInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with false and adding the view afterwards makes the returned value the
        // inflated root rather than the parent, which the ConstraintLayout cast below relies on.
        View viewInflate = inflater.inflate(2131492937, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        int cardId = 2131296453;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131296453);
        if (materialCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(cardId)));
        }
        int listId = 2131296482;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131296482);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(listId)));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        // missingId is set to each id just before that id is looked up, so when the chain below
        // fails it holds the id that was not found; for example, if the image is present but the
        // LinearLayout is not, the message names the LinearLayout's id.
        int missingId = 2131296728;
        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131296728)) != null) {
            missingId = 2131296758;
            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131296758)) != null) {
                missingId = 2131297037;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131297037);
                if (textView != null) {
                    missingId = 2131297047;
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131297047)) != null) {
                        return new DocumentSelectionBinding(constraintLayout, materialCardView, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
