// Stand-in for androidx.fragment.app.FragmentManagerViewModel (fragment AAR can't be used here).
package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

/** Kept in the activity's ViewModelStore: the ViewModelStore of each fragment, by fragment id. */
public final class FragmentManagerViewModel extends ViewModel {
    private final HashMap<String, ViewModelStore> stores = new HashMap<>();

    ViewModelStore getViewModelStore(Fragment fragment) {
        ViewModelStore store = stores.get(fragment.mWho);
        if (store == null) {
            store = new ViewModelStore();
            stores.put(fragment.mWho, store);
        }
        return store;
    }

    void clearNonConfigState(Fragment fragment) {
        ViewModelStore store = stores.remove(fragment.mWho);
        if (store != null) {
            store.clear();
        }
    }

    @Override
    protected void onCleared() {
        for (ViewModelStore store : stores.values()) {
            store.clear();
        }
        stores.clear();
    }
}
