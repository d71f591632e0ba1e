/*
 * Inflates a layout and wraps it in a CardsBinding, or fails as soon as a required child view is
 * absent. The shared INSTANCE is called through b with an inflater, a parent and an attach flag.
 * Lookups run in a fixed order, so the first missing view is the one reported.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import co.galtalor.sdk.core.design_system.components.CardCustomView;

public final class InputTypeSelectionInflater extends FunctionReferenceImpl implements Function3 {
  public static final InputTypeSelectionInflater INSTANCE = new InputTypeSelectionInflater(3, CardsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lco/galtalor/toolkit/databinding/FragmentInputTypeSelectionBinding;", 0);

  public InputTypeSelectionInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    LayoutInflater inflater = (LayoutInflater) p0;
    ViewGroup parent = (ViewGroup) p1;
    boolean attachToParent = (Boolean) p2;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // Inflating unattached and adding the root afterwards still returns the inflated root itself,
    // not the parent, whichever way the flag is set.
    View root = inflater.inflate(2131492938, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // missingId names the view that was not found, for the error message
    int missingId = 2131296402;
    CardCustomView firstCard = (CardCustomView) ViewBindings.findChildViewById(root, 2131296402);
    if (firstCard != null) {
      missingId = 2131296404;
      CardCustomView secondCard = (CardCustomView) ViewBindings.findChildViewById(root, 2131296404);
      if (secondCard != null) {
        ConstraintLayout layout = (ConstraintLayout) root;
        // This text view must exist but is not kept in the binding. Its ID is put in missingId
        // only after the lookup fails, because a successful lookup has already returned.
        if ((TextView) ViewBindings.findChildViewById(root, 2131297049) != null) {
          return new CardsBinding(layout, firstCard, secondCard);
        }
        missingId = 2131297049;
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
