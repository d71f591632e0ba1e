/*
 * Inflates a layout with no parent and returns a MultiStepVerificationBinding of nine views, or
 * throws naming the first required child that is missing. INSTANCE is used as a one-argument
 * function taking a LayoutInflater. Each lookup runs only if all earlier ones succeeded, and the
 * first failure stops the chain.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.galtalor.sdk.core.design_system.components.CardCustomView;
import co.galtalor.sdk.core.design_system.components.TooltipCustomView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MultiStepVerificationInflater extends FunctionReferenceImpl
    implements Function1 {
  public static final MultiStepVerificationInflater INSTANCE = new MultiStepVerificationInflater(1, MultiStepVerificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityMultiStepVerificationBinding;", 0);

  public MultiStepVerificationInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0) {
    LayoutInflater inflater = (LayoutInflater) p0;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // With a null parent the root stays detached, and the caller attaches it.
    View root = inflater.inflate(2131492896, null, false);
    // missingId names the view that was not found, for the error message
    int missingId = 2131296406;
    CardCustomView firstCard = (CardCustomView) ViewBindings.findChildViewById(root, 2131296406);
    if (firstCard != null) {
      missingId = 2131296408;
      CardCustomView secondCard = (CardCustomView) ViewBindings.findChildViewById(root, 2131296408);
      if (secondCard != null) {
        // The root view becomes the binding's layout and is cast without a check, so a root of
        // another type throws ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) root;
        missingId = 2131296690;
        ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296690);
        if (innerLayout != null) {
          missingId = 2131296714;
          ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131296714);
          if (progressBar != null) {
            missingId = 2131296715;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131296715);
            if (toolbar != null) {
              missingId = 2131296997;
              TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131296997);
              if (textView != null) {
                missingId = 2131297012;
                TooltipCustomView firstTooltip = (TooltipCustomView) ViewBindings.findChildViewById(root, 2131297012);
                if (firstTooltip != null) {
                  missingId = 2131297013;
                  TooltipCustomView secondTooltip = (TooltipCustomView) ViewBindings.findChildViewById(root, 2131297013);
                  if (secondTooltip != null) {
                    missingId = 2131297048;
                    // This last text view must be present but is not stored in the binding.
                    if ((TextView) ViewBindings.findChildViewById(root, 2131297048) != null) {
                      return new MultiStepVerificationBinding(layout, firstCard, secondCard, innerLayout, progressBar, toolbar, textView, firstTooltip,
                          secondTooltip);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
