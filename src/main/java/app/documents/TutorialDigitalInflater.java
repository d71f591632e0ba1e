/*
 * Inflates a layout with no parent and returns a TutorialDigitalBinding of seven views, or throws
 * naming the first required child that is missing. The INSTANCE singleton is used as a
 * one-argument function taking a LayoutInflater, and each lookup runs only if every earlier one
 * succeeded.
 */
package app.documents;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialDigitalInflater extends FunctionReferenceImpl
    implements Function1 {
  public static final TutorialDigitalInflater INSTANCE = new TutorialDigitalInflater(1, TutorialDigitalBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lco/galtalor/toolkit/databinding/ActivityTutorialDigitalBinding;", 0);

  public TutorialDigitalInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0) {
    LayoutInflater inflater = (LayoutInflater) p0;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // With a null parent nothing is attached here, so the caller must place the returned root view
    // itself.
    View root = inflater.inflate(2131492899, null, false);
    // missingId names the view that was not found, for the error message
    int missingId = 2131296381;
    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296381);
    if (button != null) {
      // The root itself is cast to ConstraintLayout, so a layout whose root is another type fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) root;
      missingId = 2131296701;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131296701);
      if (toolbar != null) {
        missingId = 2131296702;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, 2131296702);
        if (viewPager != null) {
          missingId = 2131296703;
          TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131296703);
          if (tabLayout != null) {
            missingId = 2131296705;
            AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131296705);
            if (firstTextView != null) {
              missingId = 2131296706;
              AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131296706);
              if (secondTextView != null) {
                return new TutorialDigitalBinding(layout, button, toolbar, viewPager, tabLayout, firstTextView, secondTextView);
              }
            }
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
