// Stand-in for com.google.firebase.encoders.proto.Protobuf (firebase-encoders-proto, closed): the field annotation carrying the field's tag.
package com.google.firebase.encoders.proto;

public interface Protobuf {
    int tag();
}
