// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase, closed): a Firebase installation id kept in the app's preferences.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseInstallations {
    private final Context context;

    public FirebaseInstallations(Context context) {
        this.context = context;
    }

    // Completes with the installation id, creating and storing one on first use.
    public Task getId() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(readOrCreateId());
        return source.getTask();
    }

    private synchronized String readOrCreateId() {
        SharedPreferences prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        String id = prefs.getString("Fid", null);
        if (id == null) {
            byte[] bytes = new byte[17];
            new SecureRandom().nextBytes(bytes);
            // An FID starts with the 4-bit header 0111 and is 22 URL-safe Base64 characters.
            bytes[16] = bytes[0];
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
            prefs.edit().putString("Fid", id).apply();
        }
        return id;
    }
}
