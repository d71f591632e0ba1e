/*
 * Binding of the welcome fragment (layout fragment_welcome_flow), in the argument order
 * WelcomeFlowInflater uses.
 */
package app.documents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds views that the inflater has already found. Unlike the upload binding, this constructor
 * does no lookups or null checks, so any argument, null included, is stored as given.
 */
public final class FragmentWelcomeFlowBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final Button button;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;

    public FragmentWelcomeFlowBinding(ConstraintLayout rootView, Button button, ImageView imageView, TextView titleView,
            TextView descriptionView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor; it is never replaced, because
     * every field is final.
     */
    @Override
    public final View a() {
        return rootView;
    }
}
