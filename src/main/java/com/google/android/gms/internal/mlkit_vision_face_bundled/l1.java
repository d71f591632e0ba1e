/*
 * A single shared encoder instance. When the class initializes, its static block registers a
 * schema that q_2 builds around Protobuf and AtProtobuf in three nested levels. The registration runs only
 * once, when the class is loaded.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import registry.SchemaRegistry;

import encoders.Encoder;
import encoders.EncoderContext;

import androidx.datastore.preferences.protobuf.q_2;

public final class l1 implements Encoder {
    public static final l1 a = new l1();

    static {
        Class<Protobuf> innerClass = Protobuf.class;
        Class<Protobuf> middleClass = Protobuf.class;
        SchemaRegistry.register(q_2.o(Protobuf.class, q_2.f(q_2.o(middleClass, q_2.f(q_2.o(innerClass, new AtProtobuf(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
