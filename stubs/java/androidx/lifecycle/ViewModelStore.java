// Stand-in for androidx.lifecycle.ViewModelStore (lifecycle-viewmodel AAR can't be used here).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** ViewModels of one owner by key; clear() clears each of them. */
public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        if (old != null && old != viewModel) {
            old.clear();
        }
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public Set<String> keys() {
        return new HashSet<>(map.keySet());
    }

    public final void clear() {
        for (ViewModel vm : new ArrayList<>(map.values())) {
            vm.clear();
        }
        map.clear();
    }
}
