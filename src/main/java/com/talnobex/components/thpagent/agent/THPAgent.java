/*
 * An agent whose work is done natively; loading the library comes before __scpClassInit, and
 * construction runs init$0 and then init$1 with the context. setServerBaseUrl and setServerCA
 * return a THPAgent, so they can be chained before installOrUpdateTA takes the TA id, listener,
 * TEE mode and signing flag.
 */
package com.talnobex.components.thpagent.agent;

import natives.NativeLibrary;

import android.content.Context;

import com.talnobex.components.thpagent.listener.InstallTAListener;

public final class THPAgent {
    static {
        NativeLibrary.load();
        __scpClassInit();
    }

    public THPAgent(Context context) {
        init$0();
        init$1(context);
    }

    public static native void __scpClassInit();

    private native void init$0();

    private native void init$1(Context context);

    public native void installOrUpdateTA(String taUuid, InstallTAListener installTAListener, TEEMode teeMode, boolean serverSigned);

    public native THPAgent setServerBaseUrl(String str);

    public native THPAgent setServerCA(String str);
}
