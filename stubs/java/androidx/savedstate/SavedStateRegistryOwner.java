// Stand-in for androidx.savedstate.SavedStateRegistryOwner (savedstate AAR can't be used here).
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
