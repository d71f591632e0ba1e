// Description of the device and host app sent with the remote-config request, plus the device id/name and "now" helpers.
package app.documents;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.util.SdkEnvironment;
import components.TimeUtils;

/**
 * Gson writes each field under its SerializedName key, so the snake_case keys, not the Java names,
 * shape the request body. Renaming a Java field leaves the body unchanged, while changing a key
 * changes it.
 */
public final class DeviceInfo {
    @SerializedName("app_id")
    public final String appId;
    @SerializedName("app_version")
    public final String appVersion;
    @SerializedName("device_platform")
    public final String devicePlatform;
    @SerializedName("device_brand")
    public final String deviceBrand;
    @SerializedName("device_model")
    public final String deviceModel;
    @SerializedName("os_version")
    public final String osVersion;
    @SerializedName("os_api_version")
    public final String osApiVersion;
    @SerializedName("sdk_version")
    public final String sdkVersion;
    @SerializedName("request_type")
    public final String requestType;
    @SerializedName("app_name")
    public final String appName;
    @SerializedName("app_platform")
    public final String appPlatform;
    @SerializedName("bridge_version")
    public final String bridgeVersion;

    public DeviceInfo(String appId, String appVersion, String devicePlatform, String deviceBrand, String deviceModel,
            String osVersion, String osApiVersion, String sdkVersion, String requestType, String appName,
            String appPlatform, String bridgeVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.devicePlatform = devicePlatform;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.osApiVersion = osApiVersion;
        this.sdkVersion = sdkVersion;
        this.requestType = requestType;
        this.appName = appName;
        this.appPlatform = appPlatform;
        this.bridgeVersion = bridgeVersion;
    }

    /** What the device itself tells; the host app's fields stay empty. */
    public DeviceInfo() {
        // For example, on API level 33 osApiVersion becomes "Android API 33". The device platform
        // is "android", and the app platform and bridge version are both "native". The host app's
        // id, version and name, the SDK version and the request type are empty strings.
        this("", "", "android", Build.BRAND, Build.MODEL, Build.VERSION.RELEASE,
                "Android API " + Build.VERSION.SDK_INT, "", "", "", "native", "native");
    }

    /** ANDROID_ID once the SDK has a context, otherwise an id derived from the build. */
    public static String deviceId() {
        // This is null until the SDK has stored a context, so only the build-derived id can be
        // returned then.
        Context context = SdkEnvironment.context;
        if (context != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null or empty ANDROID_ID falls through to the build-derived id instead of being
            // returned.
            if (androidId != null && !androidId.isEmpty()) {
                return androidId;
            }
        }
        // nameUUIDFromBytes gives a name-based UUID, so the same manufacturer/model/fingerprint
        // string yields the same id on every call, and devices sharing that string share the id.
        String build = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The name the user gave the device, or its maker and model. */
    public static String deviceName(Context context) {
        // With no context the settings lookup is skipped. A missing or empty device_name setting
        // also falls back to manufacturer and model, joined by one space.
        String name = context == null ? null : Settings.Global.getString(context.getContentResolver(), "device_name");
        return name != null && !name.isEmpty() ? name : Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Both time helpers return TimeUtils.currentTime() unchanged and differ only in name.
     */
    public static String timestamp() {
        return TimeUtils.currentTime();
    }

    public static String getCurrentTime() {
        return TimeUtils.currentTime();
    }

    @Override
    public String toString() {
        // Only six of the twelve fields appear here. Platform, OS version, request type, app name,
        // app platform and bridge version are left out.
        return "DeviceInfo(appId=" + appId + ", appVersion=" + appVersion + ", deviceBrand=" + deviceBrand
                + ", deviceModel=" + deviceModel + ", osApiVersion=" + osApiVersion + ", sdkVersion=" + sdkVersion + ")";
    }
}
