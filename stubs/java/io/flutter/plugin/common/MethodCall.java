// Stand-in for io.flutter.plugin.common.MethodCall (Flutter embedding, not available here).
package io.flutter.plugin.common;

import invocation.ArgumentStore;
import java.util.Map;
import org.json.JSONObject;

public class MethodCall implements ArgumentStore {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new NullPointerException("method");
        }
        this.method = method;
        this.arguments = arguments;
    }

    /** The value under key when the arguments are a map (or JSON object); null when there are none. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        } else if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        throw new ClassCastException();
    }

    @Override
    public Object get(String key) {
        return argument(key);
    }
}
