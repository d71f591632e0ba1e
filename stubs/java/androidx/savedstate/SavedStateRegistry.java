// Stand-in for androidx.savedstate.SavedStateRegistry (savedstate AAR can't be used here).
package androidx.savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the state of registered providers into the owner's saved instance state and back. */
public final class SavedStateRegistry {
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /** Gives the state of one component when its owner is saved. */
    public interface SavedStateProvider {
        Bundle saveState();
    }

    private final Map<String, SavedStateProvider> components = new LinkedHashMap<>();
    private Bundle restoredState;
    private boolean restored;

    public Bundle consumeRestoredStateForKey(String key) {
        if (!restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        if (restoredState == null) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (components.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        components.put(key, provider);
    }

    public SavedStateProvider getSavedStateProvider(String key) {
        return components.get(key);
    }

    public boolean isRestored() {
        return restored;
    }

    /** Called by the owner in onCreate with its saved instance state (or null). */
    public void performRestore(Bundle savedState) {
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        restoredState = savedState == null ? null : savedState.getBundle(SAVED_COMPONENTS_KEY);
        restored = true;
    }

    /** Called by the owner in onSaveInstanceState. */
    public void performSave(Bundle outBundle) {
        Bundle bundle = new Bundle();
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        for (Map.Entry<String, SavedStateProvider> entry : components.entrySet()) {
            bundle.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        if (!bundle.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, bundle);
        }
    }
}
