// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner (fragment AAR can't be used here).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** Lifecycle of a fragment's view: from onViewCreated to onDestroyView. */
final class FragmentViewLifecycleOwner implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Fragment fragment;

    FragmentViewLifecycleOwner(Fragment fragment) {
        this.fragment = fragment;
    }

    void handleLifecycleEvent(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public String toString() {
        return "ViewLifecycleOwner of " + fragment;
    }
}
