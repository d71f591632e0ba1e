package app.flow;

import app.documents.DeviceInfo;

/** The host's answer to GaltalorSharePlugin.launchSetup: the installation id with the device description. */
public interface InstallationCallback {
    void onInstallationId(String installationId, DeviceInfo deviceInfo);
}
