/*
 * Wraps an already inflated LinearLayout and returns it from a() as the binding root; it binds no
 * child views.
 */
package app.documents;

import android.view.View;
import android.widget.LinearLayout;

// View binding whose root is a single LinearLayout.
public final class LinearLayoutBinding implements F0.a_2 {
    public final LinearLayout rootView;

    public LinearLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View a() {
        return this.rootView;
    }
}
