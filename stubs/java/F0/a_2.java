// Stand-in for androidx.viewbinding.ViewBinding under its obfuscated name (a = getRoot).
package F0;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
