// Stand-in for androidx.viewbinding.ViewBindings under its obfuscated name (a = findChildViewById).
package H2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class n_2 extends ViewBindings {
    protected n_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
