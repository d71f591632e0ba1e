// Stand-in for androidx.fragment.app.FragmentStore (fragment AAR can't be used here).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/** The fragments of one FragmentManager: added ones in order, and all active ones by id. */
public final class FragmentStore {
    final ArrayList<Fragment> added = new ArrayList<>();
    final LinkedHashMap<String, Fragment> active = new LinkedHashMap<>();

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    void addFragment(Fragment fragment) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        added.add(fragment);
        fragment.mAdded = true;
    }

    void removeFragment(Fragment fragment) {
        added.remove(fragment);
        fragment.mAdded = false;
    }

    void makeActive(Fragment fragment) {
        active.put(fragment.mWho, fragment);
    }

    void makeInactive(Fragment fragment) {
        active.remove(fragment.mWho);
    }

    Fragment findActiveFragment(String who) {
        return active.get(who);
    }

    Collection<Fragment> getActiveFragments() {
        return new ArrayList<>(active.values());
    }
}
