/*
 * An enum with no Java constants; its class setup and fromInt are native and can run only after
 * the static block loads the library.
 */
package com.talnobex.components.thpagent.agent;

import natives.NativeLibrary;

public enum TEEMode {
    ;

    static {
        NativeLibrary.load();
        __scpClassInit();
    }

    public static native void __scpClassInit();

    public static native TEEMode fromInt(int value);
}
