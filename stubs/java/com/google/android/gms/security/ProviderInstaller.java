// Stand-in for com.google.android.gms.security.ProviderInstaller (Play services, closed): checks the platform's TLS provider instead of installing one.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class ProviderInstaller {
    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    public static void installIfNeeded(Context context) throws NoSuchAlgorithmException {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        // Only looks up a TLS SSLContext instead of installing Play services' security provider.
        SSLContext.getInstance("TLS");
    }

    // The outcome is delivered to the listener on the main looper.
    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        int error = 0;
        try {
            // Runs on the caller's thread, unlike the library's background install.
            installIfNeeded(context);
        } catch (NoSuchAlgorithmException e) {
            error = 8;
        } catch (RuntimeException e) {
            error = 10;
        }
        final int code = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                listener.onProviderInstalled();
            } else {
                listener.onProviderInstallFailed(code, null);
            }
        });
    }
}
