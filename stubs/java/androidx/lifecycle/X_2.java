// Stand-in for the obfuscated factory of androidx.lifecycle SavedStateHandlesVM (X_2).
package androidx.lifecycle;

/** Factory that makes the SavedStateHandlesVM of an owner. */
public final class X_2 implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(SavedStateHandlesVM.class)) {
            throw new IllegalArgumentException("X_2 only creates SavedStateHandlesVM, not " + modelClass);
        }
        return (T) new SavedStateHandlesVM();
    }
}
