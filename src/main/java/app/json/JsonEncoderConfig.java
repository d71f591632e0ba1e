package app.json;

import app.encoding.EncodingException;
import encoders.Encoder;

import java.util.HashMap;
import java.util.Map;

/** The encoders a JsonObjectWriter writes objects with; values with no encoder go to the fallback. */
public final class JsonEncoderConfig {
    public final Map<Class<?>, Encoder> objectEncoders = new HashMap<>();
    // A value encoder writes one plain value through JsonObjectWriter.add(value).
    public final Map<Class<?>, Encoder> valueEncoders = new HashMap<>();
    public Encoder fallbackEncoder = (value, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;

    /** An object encoder writes the fields of one object through JsonObjectWriter.add(name, value). */
    public JsonEncoderConfig registerEncoder(Class<?> type, Encoder encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    public JsonEncoderConfig ignoreNullValues(boolean ignore) {
        ignoreNullValues = ignore;
        return this;
    }
}
