// Stand-in for androidx.viewbinding.ViewBindings under a renamed name (find, findView = findChildViewById).
package app.integrity;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class ViewFinder extends ViewBindings {
    protected ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
