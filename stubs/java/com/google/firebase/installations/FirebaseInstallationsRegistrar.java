// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase, closed): its FirebaseInstallations component.
package com.google.firebase.installations;

import android.content.Context;

import app.common.ServiceContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static FirebaseInstallations a(ServiceContainer container) {
        Context context = container.get(Context.class);
        if (context == null) {
            throw new IllegalStateException("No Context component in the container");
        }
        return new FirebaseInstallations(context);
    }
}
