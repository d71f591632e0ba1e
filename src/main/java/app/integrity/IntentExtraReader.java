// Typed, API-level-independent reads of Intent extras.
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
}
