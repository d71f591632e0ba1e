/*
 * Serializes a value tree to JSON through android.util.JsonWriter, choosing the form in
 * add(Object) by runtime type. Null, numbers, booleans and text become JSON scalars. Byte arrays
 * become Base64 text without line wraps, and enums become their constant name. Collections and
 * object arrays become JSON arrays, and String-keyed maps become JSON objects. Any other value
 * goes to a value encoder found through its class chain, or is wrapped in braces while an object
 * encoder, or the fallback, writes its fields by calling add(name, value) back on this writer.
 * Output stays buffered in the JsonWriter until finish flushes it.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import app.encoding.EncodingException;
import encoders.Encoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes a value as JSON: plain values directly, byte arrays as Base64, collections as arrays,
 * maps as objects, and other objects through the encoder registered for their class.
 */
public final class JsonObjectWriter {
    public final Writer writer;
    private final JsonWriter json;
    /**
     * Both encoder maps are looked up by class, and find also tries each superclass, so an encoder
     * registered for a base class serves its subclasses. A key that is an interface is never
     * matched, because getClass never returns an interface.
     */
    private final Map<Class<?>, Encoder> objectEncoders;
    private final Map<Class<?>, Encoder> valueEncoders;
    private final Encoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonObjectWriter(Writer writer, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
            Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one value (the whole document at top level, or a value encoder's output). */
    public JsonObjectWriter add(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            json.value(value.toString());
        } else if (value instanceof byte[]) {
            json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Enum) {
            json.value(((Enum<?>) value).name());
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object element : (Collection<?>) value) {
                add(element);
            }
            json.endArray();
        } else if (value instanceof Object[]) {
            json.beginArray();
            for (Object element : (Object[]) value) {
                add(element);
            }
            json.endArray();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // A non-String key aborts the whole write with an EncodingException, after any
                // earlier entries of this map have already been emitted.
                if (!(entry.getKey() instanceof String)) {
                    throw new EncodingException("Only String keys are currently supported in maps, got " + entry.getKey());
                }
                add((String) entry.getKey(), entry.getValue());
            }
            json.endObject();
        } else {
            // A value encoder replaces the value with its own output, written back through add, so
            // no braces are opened around it. Value encoders are tried first, so a class found in
            // both maps is written as a value.
            Encoder valueEncoder = find(valueEncoders, value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            }
            // An object encoder, or the fallback for any class neither map covers, writes fields
            // into the object opened just below by calling add(name, value).
            Encoder encoder = find(objectEncoders, value.getClass());
            json.beginObject();
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            json.endObject();
        }
        return this;
    }

    /** Writes one field of the object being encoded; a null is left out when nulls are ignored. */
    public JsonObjectWriter add(String name, Object value) throws IOException {
        // With ignoreNullValues on, a null field emits neither its name nor a value. Nulls inside
        // arrays or at top level still go through add(Object) and are written as null.
        if (value == null && ignoreNullValues) {
            return this;
        }
        json.name(name);
        return add(value);
    }

    /**
     * Only flushes, so both the JsonWriter and the underlying writer stay open.
     */
    public void finish() throws IOException {
        json.flush();
    }

    /**
     * Checks type first and then each superclass up to Object, returning the first hit. For
     * example, for class B extending A, an encoder for B wins, and A's is used only when B has
     * none.
     */
    private static Encoder find(Map<Class<?>, Encoder> encoders, Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Encoder encoder = encoders.get(c);
            if (encoder != null) {
                return encoder;
            }
        }
        return null;
    }
}
