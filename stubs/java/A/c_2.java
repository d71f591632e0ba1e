// Stand-in for the obfuscated androidx.lifecycle.ViewModelProvider name A.c_2 (get is z, i is the companion).
package A;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class c_2 extends ViewModelProvider {
    public static final ViewModelProvider.Companion i = ViewModelProvider.Companion;

    public c_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public final <T extends ViewModel> T z(Class<T> modelClass) {
        return get(modelClass);
    }
}
