// Stand-in for com.google.firebase.datatransport.TransportRegistrar (Firebase, closed): its three TransportFactory components.
package com.google.firebase.datatransport;

import android.content.Context;

import app.common.ServiceContainer;
import com.google.android.datatransport.TransportFactory;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    private static Context context(ServiceContainer container) {
        Context context = container.get(Context.class);
        if (context == null) {
            throw new IllegalStateException("No Context component in the container");
        }
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // The @TransportBackend-qualified factory, on the current CCT destination.
    public static TransportFactory a(ServiceContainer container) {
        return new TransportFactory(context(container), "cct", false);
    }

    // The unqualified factory, on the legacy CCT destination.
    public static TransportFactory b(ServiceContainer container) {
        return new TransportFactory(context(container), "cct", true);
    }

    // The @LegacyTransportBackend-qualified factory.
    public static TransportFactory c(ServiceContainer container) {
        return new TransportFactory(context(container), "cct", true);
    }
}
