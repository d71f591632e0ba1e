// Typed, API-level-independent reads of Intent extras; every spelling the callers use reads the same way.
package app.integrity;

import android.content.Intent;

public final class IntentExtraReader {
    private IntentExtraReader() {
    }

    /**
     * The extra under key as a cls, or null when it is absent or of another type. An enum asked for
     * but stored as its ordinal (the "document_type"/"flow" ints) is turned into the constant.
     */
    public static <T> T read(Intent intent, String key, Class<T> cls) {
        return intent == null ? null : FlowExtraReader.read(intent.getExtras(), key, cls);
    }

    public static <T> T readExtra(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }

    public static <T> T getExtra(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }

    public static <T> T readParcelable(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }

    public static <T> T getParcelable(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }

    public static <T> T getParcelableExtra(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }

    public static <T> T readSerializable(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }

    public static <T> T getSerializableExtra(Intent intent, String key, Class<T> cls) {
        return read(intent, key, cls);
    }
}
