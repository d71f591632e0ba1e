/*
 * Groups a small panel's root view with a leading view and a text view, in one of two shapes
 * chosen by the constructor, and returns that root from getRoot.
 */
package app.documents;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.integrity.ViewFinder;

public final class ResultPanelBinding implements ViewBinding {
    public final AppCompatTextView textView;
    public final ViewGroup root;
    public final View leadingView;
    // Capture callers read leadingView as icon.
    public final View icon;
    // 0: constraint layout root, 1: linear layout root
    public final int variant;

    /**
     * Text-and-text variant 0: the parameter named titleText becomes leadingView and messageText
     * becomes textView, so callers cast leadingView to AppCompatTextView.
     */
    public ResultPanelBinding(ConstraintLayout root, AppCompatTextView messageText, AppCompatTextView titleText) {
        this.variant = 0;
        this.root = root;
        this.textView = messageText;
        this.leadingView = titleText;
        this.icon = titleText;
    }

    /**
     * Icon-and-text variant 1: leadingView holds the image, so callers cast it to
     * AppCompatImageView.
     */
    public ResultPanelBinding(LinearLayoutCompat root, AppCompatImageView icon, AppCompatTextView title) {
        this.variant = 1;
        this.root = root;
        this.leadingView = icon;
        this.icon = icon;
        this.textView = title;
    }

    /**
     * i tracks the id under lookup, so the NullPointerException names the first required child not
     * found. The image and the inner ConstraintLayout are only checked for presence and are not
     * stored. The passed view itself must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    public static ResultPanelBinding bind(View view) {
        int i = 2131296665;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(view, 2131296665);
        if (appCompatTextView != null) {
            i = 2131296666;
            if ((AppCompatImageView) ViewFinder.findView(view, 2131296666) != null) {
                i = 2131296667;
                if ((ConstraintLayout) ViewFinder.findView(view, 2131296667) != null) {
                    i = 2131296669;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findView(view, 2131296669);
                    if (appCompatTextView2 != null) {
                        return new ResultPanelBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Casts by variant; the stored root already has the matching type from its constructor.
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (LinearLayoutCompat) this.root;
        }
    }
}
