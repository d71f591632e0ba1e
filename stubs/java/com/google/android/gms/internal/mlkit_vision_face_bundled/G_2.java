// Stand-in for ML Kit's bundled ProtobufEncoder(+Builder) (obfuscated name), alias of common.EncoderSet; a, b, c = the encoder maps and fallback.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.Map;

import common.EncoderSet;
import encoders.Encoder;

public class G_2 extends EncoderSet {
    public final Map<Class<?>, Encoder> a;
    public final Map<Class<?>, Encoder> b;
    public final Encoder c;

    public G_2() {
        super();
        a = encoders;
        b = valueEncoders;
        c = fallbackEncoder;
    }

    public G_2(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallback) {
        super(objectEncoders, valueEncoders, fallback);
        a = encoders;
        b = this.valueEncoders;
        c = fallbackEncoder;
    }

    public final byte[] b(Object value) {
        return encode(value);
    }
}
