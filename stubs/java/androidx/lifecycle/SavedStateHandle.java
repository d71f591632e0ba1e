// Stand-in for androidx.lifecycle.SavedStateHandle (lifecycle-viewmodel-savedstate AAR can't be used here).
package androidx.lifecycle;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.savedstate.SavedStateRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Key-value map of a ViewModel that is written into and restored from the owner's saved state. */
public class SavedStateHandle {
    private static final String KEYS = "keys";
    private static final String VALUES = "values";

    final Map<String, Object> regular;

    private final SavedStateRegistry.SavedStateProvider provider = new SavedStateRegistry.SavedStateProvider() {
        @Override
        public Bundle saveState() {
            // Only the stored values are written; the real handle first asks every provider
            // registered through setSavedStateProvider for its bundle and saves that under its
            // key.
            ArrayList<String> keys = new ArrayList<>(regular.keySet());
            ArrayList<Object> values = new ArrayList<>(keys.size());
            for (String key : keys) {
                values.add(regular.get(key));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEYS, keys);
            bundle.putSerializable(VALUES, values);
            return bundle;
        }
    };

    public SavedStateHandle(Map<String, Object> initialState) {
        regular = new LinkedHashMap<>(initialState);
    }

    public SavedStateHandle() {
        regular = new LinkedHashMap<>();
    }

    public boolean contains(String key) {
        return regular.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) regular.get(key);
    }

    public <T> void set(String key, T value) {
        if (!validateValue(value)) {
            throw new IllegalArgumentException("Can't put value with type " + value.getClass()
                    + " into saved state");
        }
        // Only the map changes; the real handle also pushes the value to any LiveData or StateFlow
        // it gave out for this key, which this stub cannot create.
        regular.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(String key) {
        return (T) regular.remove(key);
    }

    public Set<String> keys() {
        return new HashSet<>(regular.keySet());
    }

    public SavedStateRegistry.SavedStateProvider savedStateProvider() {
        return provider;
    }

    /** Builds a handle from restored and default state. */
    public static SavedStateHandle createHandle(Bundle restoredState, Bundle defaultState) {
        if (restoredState == null) {
            SavedStateHandle handle = new SavedStateHandle();
            if (defaultState != null) {
                for (String key : defaultState.keySet()) {
                    handle.regular.put(key, defaultState.get(key));
                }
            }
            return handle;
        }
        List<?> keys = (List<?>) restoredState.get(KEYS);
        List<?> values = (List<?>) restoredState.get(VALUES);
        if (keys == null || values == null || keys.size() != values.size()) {
            throw new IllegalStateException("Invalid bundle passed as restored state");
        }
        SavedStateHandle handle = new SavedStateHandle();
        for (int i = 0; i < keys.size(); i++) {
            handle.regular.put((String) keys.get(i), values.get(i));
        }
        return handle;
    }

    static boolean validateValue(Object value) {
        return value == null
                || value instanceof Serializable
                || value instanceof Parcelable
                || value instanceof CharSequence
                || value instanceof Binder
                || value instanceof Size
                || value instanceof SizeF
                || value instanceof SparseArray;
    }
}
