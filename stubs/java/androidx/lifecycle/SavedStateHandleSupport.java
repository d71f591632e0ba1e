// Stand-in for androidx.lifecycle.SavedStateHandleSupport (lifecycle-viewmodel-savedstate AAR can't be used here).
package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

/** Saves and restores the SavedStateHandles of an owner through its SavedStateRegistry. */
public final class SavedStateHandleSupport {
    static final String PROVIDER_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";
    static final String VIEWMODEL_KEY = "androidx.lifecycle.internal.SavedStateHandlesVM";

    private SavedStateHandleSupport() {
    }

    /** Registers the provider that writes all handles of the owner into its saved state. */
    public static void enableSavedStateHandles(SavedStateRegistryOwner owner) {
        if (!(owner instanceof ViewModelStoreOwner)) {
            throw new IllegalArgumentException("The owner must also be a ViewModelStoreOwner");
        }
        // The real enableSavedStateHandles also requires the lifecycle to be INITIALIZED or
        // CREATED and adds an observer that reads the restored state on ON_CREATE; this stub
        // checks no state and reads it lazily in consumeRestoredStateForKey.
        SavedStateRegistry registry = owner.getSavedStateRegistry();
        if (registry.getSavedStateProvider(PROVIDER_KEY) == null) {
            registry.registerSavedStateProvider(PROVIDER_KEY, new Provider(registry, (ViewModelStoreOwner) owner));
        }
    }

    /** The handle stored under key for this owner, restored from saved state on first use. */
    static SavedStateHandle createSavedStateHandle(SavedStateRegistryOwner owner, String key, Bundle defaultArgs) {
        SavedStateRegistry.SavedStateProvider p = owner.getSavedStateRegistry().getSavedStateProvider(PROVIDER_KEY);
        if (!(p instanceof Provider)) {
            throw new IllegalStateException("enableSavedStateHandles() wasn't called prior to creating a SavedStateHandle");
        }
        Provider provider = (Provider) p;
        SavedStateHandlesVM vm = viewModel(provider.vmOwner);
        SavedStateHandle handle = vm.handles.get(key);
        if (handle == null) {
            handle = SavedStateHandle.createHandle(provider.consumeRestoredStateForKey(key), defaultArgs);
            vm.handles.put(key, handle);
        }
        return handle;
    }

    static SavedStateHandlesVM viewModel(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new X_2()).get(VIEWMODEL_KEY, SavedStateHandlesVM.class);
    }

    private static final class Provider implements SavedStateRegistry.SavedStateProvider {
        final SavedStateRegistry registry;
        final ViewModelStoreOwner vmOwner;
        private boolean restoredLoaded;
        private Bundle restoredState;

        Provider(SavedStateRegistry registry, ViewModelStoreOwner vmOwner) {
            this.registry = registry;
            this.vmOwner = vmOwner;
        }

        @Override
        public Bundle saveState() {
            Bundle out = new Bundle();
            if (restoredState != null) {
                out.putAll(restoredState);
            }
            for (Map.Entry<String, SavedStateHandle> entry : viewModel(vmOwner).handles.entrySet()) {
                out.putBundle(entry.getKey(), entry.getValue().savedStateProvider().saveState());
            }
            restoredState = null;
            restoredLoaded = true;
            return out;
        }

        Bundle consumeRestoredStateForKey(String key) {
            if (!restoredLoaded) {
                restoredState = registry.consumeRestoredStateForKey(PROVIDER_KEY);
                restoredLoaded = true;
            }
            if (restoredState == null) {
                return null;
            }
            Bundle state = restoredState.getBundle(key);
            restoredState.remove(key);
            if (restoredState.isEmpty()) {
                restoredState = null;
            }
            return state;
        }
    }
}
