// Typed reads of Bundle arguments (the fragments' side of IntentExtraReader), including the "flow" argument.
package app.integrity;

import android.os.Bundle;

import app.flow.DocumentFlow;

public final class FlowExtraReader {
    private FlowExtraReader() {
    }

    /** The value under key as a cls, or null; an enum stored as its ordinal becomes the constant. */
    public static <T> T read(Bundle bundle, String key, Class<T> cls) {
        Object raw = raw(bundle, key, cls);
        if (raw == null) {
            return null;
        }
        if (cls.isInstance(raw)) {
            return cls.cast(raw);
        }
        if (cls.isEnum() && raw instanceof Integer) {
            T[] constants = cls.getEnumConstants();
            int ordinal = (Integer) raw;
            return ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
        }
        return null;
    }

    /** The "flow" argument. */
    public static DocumentFlow readFlow(Bundle bundle) {
        return read(bundle, "flow", DocumentFlow.class);
    }

    @SuppressWarnings("deprecation")
    private static Object raw(Bundle bundle, String key, Class<?> cls) {
        if (bundle == null || key == null) {
            return null;
        }
        // Parceled extras are read back with the class loader of the app's own types.
        bundle.setClassLoader(cls.getClassLoader() != null ? cls.getClassLoader() : FlowExtraReader.class.getClassLoader());
        return bundle.get(key);
    }
}
