// Stand-in for androidx.lifecycle.AbstractSavedStateViewModelFactory (lifecycle-viewmodel-savedstate AAR can't be used here).
package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

/** Factory that hands each ViewModel the SavedStateHandle kept for its key by the owner. */
public abstract class AbstractSavedStateViewModelFactory implements ViewModelProvider.KeyedFactory {
    private final SavedStateRegistryOwner owner;
    private final Bundle defaultArgs;

    public AbstractSavedStateViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass) {
        // Unlike the library, nothing is attached to the returned ViewModel to tie the handle to
        // the owner's lifecycle.
        SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(owner, key, defaultArgs);
        return create(key, modelClass, handle);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return create(ViewModelProvider.DEFAULT_KEY + ":" + canonicalName, modelClass);
    }

    protected abstract <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle);
}
