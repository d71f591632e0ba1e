/*
 * Builds a DigitalDocumentFeedbackBinding from a LayoutInflater and exposes that as a Kotlin
 * one-argument function reference to the binding's inflate method. invoke inflates the layout
 * without attaching it to a parent. It then checks a fixed sequence of child view IDs, and each
 * lookup runs only if the one before it succeeded. The id variable always holds the ID of the
 * lookup in progress, so when a lookup comes back null the nested checks fall through and the
 * exception names that exact view. On success the root and nine of the children go to the binding
 * constructor.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.integrity.ViewFinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with arity 1. The owner class, name and signature only describe the
     * referenced method to Kotlin reflection; invoke does the real work.
     */
    public static final FeedbackBindingInflater INSTANCE = new FeedbackBindingInflater(1, DigitalDocumentFeedbackBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityDigitalDocumentFeedbackBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        // A non-LayoutInflater argument fails this cast with ClassCastException, while a null
        // passes the cast and is rejected by checkNotNullParameter on the next line.
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With a null parent and attachToRoot false, inflate returns the layout's own root
        // unattached, which is why it can later be cast to ConstraintLayout and kept as the
        // binding's root.
        View inflate = layoutInflater.inflate(2131492892, null, false);
        int id = 2131296516;
        // Some lookups, like this one, only confirm that a view exists and discard it; the binding
        // never receives these views, but binding still fails if any of them is missing.
        if (((ConstraintLayout) ViewFinder.find(inflate, id)) != null) {
            id = 2131296517;
            if (((Guideline) ViewFinder.find(inflate, id)) != null) {
                id = 2131296524;
                LinearLayout secondaryAction = (LinearLayout) ViewFinder.find(inflate, id);
                if (secondaryAction != null) {
                    // The inflated root itself, not a looked-up child, becomes the binding's first
                    // constructor argument.
                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                    id = 2131296678;
                    Toolbar toolbar = (Toolbar) ViewFinder.find(inflate, id);
                    if (toolbar != null) {
                        id = 2131296679;
                        TextView toolbarTitle = (TextView) ViewFinder.find(inflate, id);
                        if (toolbarTitle != null) {
                            id = 2131296680;
                            ImageView iconImage = (ImageView) ViewFinder.find(inflate, id);
                            if (iconImage != null) {
                                id = 2131296681;
                                if (((ImageView) ViewFinder.find(inflate, id)) != null) {
                                    id = 2131296708;
                                    if (((TextView) ViewFinder.find(inflate, id)) != null) {
                                        id = 2131296709;
                                        TextView messageText = (TextView) ViewFinder.find(inflate, id);
                                        if (messageText != null) {
                                            id = 2131296729;
                                            ImageView statusImage = (ImageView) ViewFinder.find(inflate, id);
                                            if (statusImage != null) {
                                                id = 2131296914;
                                                LinearLayout primaryButton = (LinearLayout) ViewFinder.find(inflate, id);
                                                if (primaryButton != null) {
                                                    id = 2131297038;
                                                    TextView descriptionText = (TextView) ViewFinder.find(inflate, id);
                                                    if (descriptionText != null) {
                                                        id = 2131297044;
                                                        TextView subtitleText = (TextView) ViewFinder.find(inflate, id);
                                                        if (subtitleText != null) {
                                                            // Arguments are the root, then the kept children in
                                                            // lookup order; there are four TextViews, two
                                                            // ImageViews and two LinearLayouts, so a reordering
                                                            // that skips the constructor would silently swap
                                                            // views of the same type.
                                                            return new DigitalDocumentFeedbackBinding(rootView, secondaryAction, toolbar, toolbarTitle, iconImage, messageText, statusImage, primaryButton, descriptionText, subtitleText);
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
        // Reached only when some lookup returned null. For example, if the Toolbar lookup fails,
        // id is still 2131296678, and that ID's resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the reflection metadata to FunctionReferenceImpl unchanged.
     */
    public FeedbackBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
