// Stand-in for androidx.viewbinding.ViewBinding (AndroidX AAR can't be used here).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
