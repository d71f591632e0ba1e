/*
 * Copies app and device fields from a DeviceInfo into final strings. The no-argument form builds a
 * fresh DeviceInfo.
 */
package app.metrics;

import app.documents.DeviceInfo;

/** The app and device a remote-config request is filtered by. */
public final class SessionConfig {
    public final String appId;
    public final String appVersion;
    public final String os;
    public final String osVersion;
    public final String sdkVersion;
    public final String brand;
    public final String model;
    public final String requestType;

    public SessionConfig() {
        this(new DeviceInfo());
    }

    public SessionConfig(DeviceInfo info) {
        appId = info.appId;
        appVersion = info.appVersion;
        // The DeviceInfo names differ: devicePlatform becomes os, deviceBrand becomes brand, and
        // deviceModel becomes model.
        os = info.devicePlatform;
        osVersion = info.osVersion;
        sdkVersion = info.sdkVersion;
        brand = info.deviceBrand;
        model = info.deviceModel;
        requestType = info.requestType;
    }
}
