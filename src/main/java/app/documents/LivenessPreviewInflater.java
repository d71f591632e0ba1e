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
import kotlin.jvm.internal.Intrinsics;

public final class LivenessPreviewInflater extends C5.h_2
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
    CardView loadingView = (CardView) ViewBindings.findChildViewById(root, 2131296360);
    if (loadingView != null) {
      // The root view becomes the binding's top layout and is cast directly, so a root of another
      // type throws ClassCastException instead of the missing-view message.
      ConstraintLayout rootView = (ConstraintLayout) root;
      missingId = 2131296611;
      Button confirmButton = (Button) ViewBindings.findChildViewById(root, 2131296611);
      if (confirmButton != null) {
        missingId = 2131296612;
        // This LinearLayout is checked for presence only and is not passed to the binding, unlike
        // the LinearLayout found a few lookups later.
        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131296612) != null) {
          missingId = 2131296613;
          Button retryButton = (Button) ViewBindings.findChildViewById(root, 2131296613);
          if (retryButton != null) {
            missingId = 2131296614;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(root, 2131296614);
            if (previewImage != null) {
              missingId = 2131296615;
              LinearLayout actionsView = (LinearLayout) ViewBindings.findChildViewById(root, 2131296615);
              if (actionsView != null) {
                missingId = 2131296755;
                ConstraintLayout backdropView = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296755);
                if (backdropView != null) {
                  missingId = 2131296756;
                  Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131296756);
                  if (toolbar != null) {
                    missingId = 2131296792;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(root, 2131296792);
                    if (subtitle != null) {
                      missingId = 2131297058;
                      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297058);
                      if (title != null) {
                        missingId = 2131297071;
                        // The included layout is found as a plain View and then bound through
                        // ResultPanelBinding.bind, and that result becomes the last constructor
                        // argument.
                        View includedView = ViewBindings.findChildViewById(root, 2131297071);
                        if (includedView != null) {
                          ResultPanelBinding feedbackPanel = ResultPanelBinding.bind(includedView);
                          return new LivenessPreviewBinding(rootView, loadingView, confirmButton, retryButton, previewImage, actionsView,
                              backdropView, toolbar, subtitle, title, feedbackPanel);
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
