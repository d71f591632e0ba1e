/*
 * Inflates a layout with no parent and gathers eleven parts into a LivenessPreviewBinding,
 * including a nested binding for an included sub-layout. Lookups run one after another in a nested
 * chain, and the first absent view stops the chain. missingId then holds that view's ID, which
 * becomes a resource name in the thrown message. The INSTANCE singleton is invoked as a
 * one-argument function with a LayoutInflater.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LivenessPreviewInflater extends FunctionReferenceImpl
    implements Function1 {
  public static final LivenessPreviewInflater INSTANCE = new LivenessPreviewInflater(1, LivenessPreviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/GaltalorActivityLivenessPreviewBinding;", 0);

  public LivenessPreviewInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0) {
    LayoutInflater inflater = (LayoutInflater) p0;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // Passing a null parent leaves the root unattached for the caller to place.
    View root = inflater.inflate(2131492947, null, false);
    // missingId names the view that was not found, for the error message
    int missingId = 2131296360;
    CardView cardView = (CardView) ViewBindings.findChildViewById(root, 2131296360);
    if (cardView != null) {
      // The root view becomes the binding's top layout and is cast directly, so a root of another
      // type throws ClassCastException instead of the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) root;
      missingId = 2131296611;
      Button firstButton = (Button) ViewBindings.findChildViewById(root, 2131296611);
      if (firstButton != null) {
        missingId = 2131296612;
        // This LinearLayout is checked for presence only and is not passed to the binding, unlike
        // the LinearLayout found a few lookups later.
        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296612) != null) {
          missingId = 2131296613;
          Button secondButton = (Button) ViewBindings.findChildViewById(root, 2131296613);
          if (secondButton != null) {
            missingId = 2131296614;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131296614);
            if (imageView != null) {
              missingId = 2131296615;
              LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296615);
              if (linearLayout != null) {
                missingId = 2131296755;
                ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296755);
                if (innerLayout != null) {
                  missingId = 2131296756;
                  Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131296756);
                  if (toolbar != null) {
                    missingId = 2131296792;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131296792);
                    if (textView != null) {
                      missingId = 2131297058;
                      AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297058);
                      if (appCompatTextView != null) {
                        missingId = 2131297071;
                        // The included layout is found as a plain View and then bound through
                        // ResultPanelBinding.bind, and that result becomes the last constructor
                        // argument.
                        View includedView = ViewBindings.findChildViewById(root, 2131297071);
                        if (includedView != null) {
                          ResultPanelBinding includedBinding = ResultPanelBinding.bind(includedView);
                          return new LivenessPreviewBinding(layout, cardView, firstButton, secondButton, imageView, linearLayout,
                              innerLayout, toolbar, textView, appCompatTextView, includedBinding);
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
    // Reached only when some lookup returned null. For example, if everything through the toolbar
    // is found but the TextView is not, missingId still holds 2131296792.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
