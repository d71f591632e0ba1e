package app.documents;

import app.metrics.SessionConfig;
import kotlin.jvm.functions.Function0;

/** RemoteConfigState under the name GaltalorSharePlugin uses: loads the remote config for the device the SDK runs on. */
public final class RemoteConfigLoader extends RemoteConfigState {
    private RemoteConfigLoader() {
    }

    public static void load(String authKey, String sessionId, DeviceInfo deviceInfo, Function0 callback) {
        initialize(authKey, sessionId, new SessionConfig(deviceInfo), callback);
    }
}
