/*
 * Holds the root ConstraintLayout of a screen with its Toolbar and title TextView, and returns the
 * root through a() so code that needs only the top-level view can use the binding generically.
 */
package app.documents;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding implements F0.a_2 {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ToolbarLayoutBinding(ConstraintLayout rootView, Toolbar toolbar, TextView titleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    public final View a() {
        return rootView;
    }
}
