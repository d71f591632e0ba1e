// Stand-in for firebase-encoders-proto's Protobuf field annotation as bundled in ML Kit (obfuscated name): the field's tag.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public interface D_2 {
    int tag();
}
