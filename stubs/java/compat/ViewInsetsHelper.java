// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener under a renamed name.
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewInsetsHelper extends ViewCompat {
    protected ViewInsetsHelper() {
    }

    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
