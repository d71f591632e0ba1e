// Stand-in for the obfuscated androidx.lifecycle.AbstractSavedStateViewModelFactory name a_2 (create is d).
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistryOwner;

public abstract class a_2 extends AbstractSavedStateViewModelFactory {
    public a_2(SavedStateRegistryOwner owner) {
        super(owner, null);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // Handles made by SavedStateHandleSupport are V_2 instances.
        return (T) d(key, (Class) modelClass, (V_2) handle);
    }

    protected abstract <T extends d0_2> T d(String key, Class<T> modelClass, V_2 handle);
}
