// Stand-in for com.google.android.datatransport.TransportFactory (Firebase datatransport, closed): a factory bound to one backend.
package com.google.android.datatransport;

import android.content.Context;

/**
 * A final class that only keeps its arguments, unlike the library, whose TransportFactory is an
 * interface that hands out transports.
 */
public final class TransportFactory {
    public final Context context;
    public final String backendName;
    public final boolean legacy;

    public TransportFactory(Context context, String backendName, boolean legacy) {
        this.context = context;
        this.backendName = backendName;
        this.legacy = legacy;
    }

    @Override
    public String toString() {
        return "TransportFactory{backendName=" + backendName + ", legacy=" + legacy + "}";
    }
}
