/*
 * A MemRef subclass whose constructors are native, and the library loads before __scpClassInit
 * runs.
 */
package com.talnobex.tsdk;

import memory.MemRef;

import natives.NativeLibrary;

public class MemRefOutput extends MemRef {
    static {
        NativeLibrary.load();
        __scpClassInit();
    }

    public MemRefOutput() {
        // This form gives init$2 the number 4096 instead of a caller array; the other constructor
        // passes its array to init$1.
        init$2(4096);
    }

    public MemRefOutput(byte[] data) {
        init$1(data);
    }

    public static native void __scpClassInit();

    private native void init$1(byte[] bArr);

    private native void init$2(int i);
}
