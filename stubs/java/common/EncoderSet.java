// Stand-in for com.google.firebase.encoders.proto.ProtobufEncoder and its Builder (firebase-encoders-proto, closed): encodes objects as protobuf through the registered encoders.
package common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.Encoder;
import encoders.EncoderContext;

public class EncoderSet {
    /**
     * Throws IllegalArgumentException here, while the default fallback of Firebase's
     * ProtobufEncoder throws its EncodingException with the same message.
     */
    private static final Encoder NO_ENCODER = (value, context) -> {
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };

    public final Map<Class<?>, Encoder> encoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;

    public EncoderSet() {
        this(new HashMap<>(), new HashMap<>(), NO_ENCODER);
    }

    public EncoderSet(Map<Class<?>, Encoder> encoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public EncoderSet registerEncoder(Class<?> type, Encoder encoder) {
        encoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    public byte[] encode(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encode(value, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public void encode(Object value, OutputStream out) throws IOException {
        Encoder encoder = find(encoders, value.getClass());
        (encoder != null ? encoder : fallbackEncoder).encode(value, new ProtoContext(out));
    }

    // Encoders registered for a superclass also serve its subclasses.
    private static Encoder find(Map<Class<?>, Encoder> map, Class<?> type) {
        // Firebase's ProtobufEncoder looks encoders up by the value's exact class, so a subclass
        // with no registration of its own goes to the fallback encoder there.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Encoder encoder = map.get(c);
            if (encoder != null) {
                return encoder;
            }
        }
        return null;
    }

    private final class ProtoContext implements EncoderContext {
        private final OutputStream out;

        ProtoContext(OutputStream out) {
            this.out = out;
        }

        // Proto3 rules: null, zero, false and "" are left out.
        @Override
        public EncoderContext add(int tag, Object value) throws IOException {
            if (value == null) {
                return this;
            }
            if (value instanceof Boolean) {
                if ((Boolean) value) {
                    key(tag, 0);
                    varint(1);
                }
            } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                long v = ((Number) value).longValue();
                if (v != 0) {
                    key(tag, 0);
                    varint(v);
                }
            } else if (value instanceof Enum) {
                int v = ((Enum<?>) value).ordinal();
                if (v != 0) {
                    key(tag, 0);
                    varint(v);
                }
            } else if (value instanceof Float) {
                float v = (Float) value;
                if (v != 0f) {
                    key(tag, 5);
                    fixed(Float.floatToIntBits(v), 4);
                }
            } else if (value instanceof Double) {
                double v = (Double) value;
                if (v != 0d) {
                    key(tag, 1);
                    fixed(Double.doubleToLongBits(v), 8);
                }
            } else if (value instanceof CharSequence) {
                byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
                if (bytes.length > 0) {
                    bytes(tag, bytes);
                }
            } else if (value instanceof byte[]) {
                if (((byte[]) value).length > 0) {
                    bytes(tag, (byte[]) value);
                }
            } else if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    add(tag, element);
                }
            } else if (value instanceof Object[]) {
                for (Object element : (Object[]) value) {
                    add(tag, element);
                }
            } else if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    ByteArrayOutputStream nested = new ByteArrayOutputStream();
                    new ProtoContext(nested).add(1, entry.getKey()).add(2, entry.getValue());
                    bytes(tag, nested.toByteArray());
                }
            } else {
                Encoder valueEncoder = find(valueEncoders, value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, (EncoderContext) (innerTag, inner) -> add(tag, inner));
                    return this;
                }
                Encoder encoder = find(encoders, value.getClass());
                ByteArrayOutputStream nested = new ByteArrayOutputStream();
                (encoder != null ? encoder : fallbackEncoder).encode(value, new ProtoContext(nested));
                bytes(tag, nested.toByteArray());
            }
            return this;
        }

        private void key(int tag, int wireType) throws IOException {
            varint(((long) tag << 3) | wireType);
        }

        private void varint(long v) throws IOException {
            while ((v & ~0x7FL) != 0) {
                out.write((int) ((v & 0x7F) | 0x80));
                v >>>= 7;
            }
            out.write((int) v);
        }

        private void fixed(long v, int count) throws IOException {
            for (int i = 0; i < count; i++) {
                out.write((int) (v >>> (8 * i)) & 0xFF);
            }
        }

        private void bytes(int tag, byte[] bytes) throws IOException {
            key(tag, 2);
            varint(bytes.length);
            out.write(bytes);
        }
    }
}
