// Stand-in for com.google.firebase.encoders.proto.AtProtobuf (firebase-encoders-proto, closed): a Protobuf value carrying one tag.
package com.google.firebase.encoders.proto;

/**
 * Holds only a tag, without the library's intEncoding member.
 */
public final class AtProtobuf implements Protobuf {
    private final int tag;

    public AtProtobuf(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Protobuf && ((Protobuf) o).tag() == tag;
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
