// Stand-in for the obfuscated androidx.lifecycle.SavedStateHandle name V_2 (b = get, c = set with value first).
package androidx.lifecycle;

import java.util.Map;

public class V_2 extends SavedStateHandle {
    public V_2() {
        super();
    }

    public V_2(Map<String, Object> initialState) {
        super(initialState);
    }

    public final <T> T b(String key) {
        return get(key);
    }

    public final <T> void c(T value, String key) {
        set(key, value);
    }
}
