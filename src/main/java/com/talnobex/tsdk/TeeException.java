/*
 * A checked exception whose message goes both to Exception and to native init$0; the static block
 * loads the library before any native call.
 */
package com.talnobex.tsdk;

import natives.NativeLibrary;

public class TeeException extends Exception {
    static {
        NativeLibrary.load();
        __scpClassInit();
    }

    public TeeException(String message) {
        super(message);
        init$0(message);
    }

    public static native void __scpClassInit();

    private native void init$0(String str);
}
