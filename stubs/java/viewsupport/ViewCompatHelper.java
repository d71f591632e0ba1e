// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener under a renamed name.
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewCompatHelper extends ViewCompat {
    protected ViewCompatHelper() {
    }

    public static void applyListener(View view, View.OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
