// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel AAR can't be used here).
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Holds screen data across configuration changes; cleared when its ViewModelStore is cleared. */
public abstract class ViewModel {
    private final Map<String, Object> bagOfTags = new HashMap<>();
    private volatile boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        synchronized (bagOfTags) {
            for (Object value : bagOfTags.values()) {
                closeWithRuntimeException(value);
            }
        }
        onCleared();
    }

    /** Stores value under key unless a value is already there; returns the stored one. */
    @SuppressWarnings("unchecked")
    public <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (bagOfTags) {
            previous = (T) bagOfTags.get(key);
            if (previous == null) {
                bagOfTags.put(key, newValue);
            }
        }
        T result = previous == null ? newValue : previous;
        if (cleared) {
            // A value stored after clear() is closed at once, as the real ViewModel does.
            closeWithRuntimeException(result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) {
        synchronized (bagOfTags) {
            return (T) bagOfTags.get(key);
        }
    }

    private static void closeWithRuntimeException(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
