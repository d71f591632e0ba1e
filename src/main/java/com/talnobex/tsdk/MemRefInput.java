/*
 * A MemRef subclass built from a caller's byte array, which goes to native init$1 after the static
 * block has loaded the library.
 */
package com.talnobex.tsdk;

import memory.MemRef;

import natives.NativeLibrary;

public class MemRefInput extends MemRef {
    static {
        NativeLibrary.load();
        __scpClassInit();
    }

    public MemRefInput(byte[] data) {
        init$1(data);
    }

    public static native void __scpClassInit();

    private native void init$1(byte[] bArr);
}
