// Stand-in for androidx.lifecycle.SavedStateViewModelFactory (lifecycle-viewmodel-savedstate AAR can't be used here).
package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Default factory of activities and fragments: a (SavedStateHandle) or no-argument constructor. */
public final class SavedStateViewModelFactory extends AbstractSavedStateViewModelFactory {
    public SavedStateViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        super(owner, defaultArgs);
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        try {
            // Unlike the real factory, constructors taking an Application next to the handle are
            // never matched, so AndroidViewModel subclasses end in the RuntimeException below.
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(handle)) {
                    return modelClass.cast(constructor.newInstance(handle));
                }
            }
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e.getCause());
        }
    }
}
