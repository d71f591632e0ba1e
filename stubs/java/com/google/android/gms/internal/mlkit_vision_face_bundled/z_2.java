// Stand-in for firebase-encoders-proto's AtProtobuf value as bundled in ML Kit (obfuscated name): a D_2 carrying one tag.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class z_2 implements D_2 {
    private final int tag;

    public z_2(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof D_2 && ((D_2) o).tag() == tag;
    }

    @Override
    public int hashCode() {
        return 14552422 ^ tag;
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + tag + ")";
    }
}
