package app.security;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.talnobex.components.thpagent.agent.TEEMode;
import com.talnobex.components.thpagent.agent.THPAgent;
import com.talnobex.components.thpagent.listener.InstallTAListener;

import java.util.UUID;

/**
 * Installs or updates the TEE trusted application (key = its UUID) through the agent. The
 * installed version is remembered per TA, so the same or an older version is not sent again.
 */
public final class EnvironmentInstaller implements InstallTAListener {
    private static final String PREFS = "secure_environment";
    // The agent's TEE mode and whether the TA package comes signed by the server (not in the code; chosen here).
    private static final int TEE_MODE = 0;
    private static final boolean SERVER_SIGNED = true;

    public Activity activity;
    public Context context;
    public String key;
    public int version;

    /** Throws IllegalArgumentException for a key that is not a UUID or a version below 1. */
    public void install() {
        if (key == null) {
            throw new IllegalArgumentException("No TA key");
        }
        UUID.fromString(key);
        if (version < 1) {
            throw new IllegalArgumentException("TA version must be at least 1: " + version);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int installed = prefs.getInt(key, 0);
        if (installed >= version) {
            Log.d("EnvironmentInstaller", "TA " + key + " version " + installed + " already installed");
            return;
        }
        new THPAgent(context).installOrUpdateTA(key, this, TEEMode.fromInt(TEE_MODE), SERVER_SIGNED);
        prefs.edit().putInt(key, version).apply();
    }
}
