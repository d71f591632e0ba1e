/*
 * Kotlin callback that takes the loaded installation id and posts it, with the device info fixed
 * at construction, to the host callback on the activity's UI thread.
 */
package app.sharing;

import app.documents.DeviceInfo;
import app.flow.InstallationCallback;
import app.host.HostActivity;

import kotlin.jvm.functions.Function1;

/** Delivers the loaded installation id to the host's callback on the activity's UI thread. */
public final class InstallationResultHandler implements Function1 {
    public final InstallationCallback callback;
    public final HostActivity activity;
    public final DeviceInfo deviceInfo;

    public InstallationResultHandler(InstallationCallback callback, HostActivity activity, DeviceInfo deviceInfo) {
        this.callback = callback;
        this.activity = activity;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Object invoke(Object installationId) {
        // The cast runs inside the posted lambda, so an id that is not a String throws on the UI
        // thread, not in invoke.
        activity.runOnUiThread(() -> callback.onInstallationId((String) installationId, deviceInfo));
        // Function1 must return a value; the host callback itself may run after this returns.
        return kotlin.Unit.INSTANCE;
    }
}
