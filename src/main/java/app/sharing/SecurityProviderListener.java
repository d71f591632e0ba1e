/*
 * Listener for ProviderInstaller's asynchronous update. Success is only logged. Failure logs the
 * error code and opens the recovery intent only when one is given and the stored context is an
 * Activity.
 */
package app.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.SdkEnvironment;

import com.google.android.gms.security.ProviderInstaller;

/** Logs the security provider update; a failure with a recovery screen opens it from an activity. */
public final class SecurityProviderListener implements ProviderInstaller.ProviderInstallListener {
    public final Context context;

    public SecurityProviderListener(Context context) {
        this.context = context;
    }

    @Override
    public void onProviderInstalled() {
        SdkEnvironment.log("SecurityProvider", "security provider is up to date");
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        SdkEnvironment.log("SecurityProvider", "security provider update failed: " + errorCode);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so other
        // contexts only log the failure and skip recovery.
        if (recoveryIntent != null && context instanceof Activity) {
            context.startActivity(recoveryIntent);
        }
    }
}
