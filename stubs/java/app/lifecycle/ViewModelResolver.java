// Stand-in for androidx.lifecycle.ViewModelProvider under the name app.lifecycle.ViewModelResolver (get(class, key) takes the key second).
package app.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ViewModelResolver extends ViewModelProvider {
    public ViewModelResolver(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public final <T extends ViewModel> T get(Class<T> modelClass, String key) {
        return get(key, modelClass);
    }
}
