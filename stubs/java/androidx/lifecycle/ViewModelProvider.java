// Stand-in for androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel AAR can't be used here).
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;

/** Returns the owner's ViewModel for a key, creating it with the factory when the store has none. */
public class ViewModelProvider {
    public static final Companion Companion = new Companion();
    static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    /** Creates ViewModels for a ViewModelProvider. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** A factory that is also told the key the ViewModel is stored under. */
    public interface KeyedFactory extends Factory {
        <T extends ViewModel> T create(String key, Class<T> modelClass);
    }

    /** A factory told when an existing ViewModel is handed out again (after a recreation). */
    public interface OnRequeryFactory {
        void onRequery(ViewModel viewModel);
    }

    /** Creates ViewModels through their no-argument constructor. */
    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e.getCause());
            }
        }
    }

    /** Shared helpers of all providers. */
    public static final class Companion {
        Companion() {
        }

        /** The factory ViewModelProvider(owner) uses: the owner's own default, else no-arg creation. */
        public Factory defaultFactory(ViewModelStoreOwner owner) {
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            }
            return new NewInstanceFactory();
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), Companion.defaultFactory(owner));
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this(owner.getViewModelStore(), factory);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return get(DEFAULT_KEY + ":" + canonicalName, modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            if (factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) factory).onRequery(existing);
            }
            return (T) existing;
        }
        T created = factory instanceof KeyedFactory
                ? ((KeyedFactory) factory).create(key, modelClass)
                : factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
