/*
 * Request body describing the app and device, serialized by Gson under the snake_case keys given
 * by SerializedName. All eight values are required strings fixed at construction. equals, hashCode
 * and toString are hand-written over the same eight fields, so adding or renaming a field means
 * updating all three along with the annotations.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import app.integrity.HashHelper;

public final class ConfigRequestBody {

    @SerializedName("app_id")
    private final String appId;

    @SerializedName("app_version")
    private final String appVersion;

    /**
     * Sent as device_platform, not under the Java field name.
     */
    @SerializedName("device_platform")
    private final String osPlatform;

    @SerializedName("device_brand")
    private final String deviceBrand;

    @SerializedName("device_model")
    private final String deviceModel;

    @SerializedName("os_version")
    private final String osVersion;

    @SerializedName("sdk_version")
    private final String sdkVersion;

    /**
     * connectionType is sent under the key request_type, so the JSON key does not follow the field
     * name.
     */
    @SerializedName("request_type")
    private final String connectionType;

    /**
     * Each argument goes through C5.i_2.f with its parameter name before any field is assigned.
     */
    public ConfigRequestBody(String appId, String appVersion, String osPlatform, String deviceBrand, String deviceModel, String osVersion, String sdkVersion, String connectionType) {
        C5.i_2.f(appId, "appId");
        C5.i_2.f(appVersion, "appVersion");
        C5.i_2.f(osPlatform, "osPlatform");
        C5.i_2.f(deviceBrand, "deviceBrand");
        C5.i_2.f(deviceModel, "deviceModel");
        C5.i_2.f(osVersion, "osVersion");
        C5.i_2.f(sdkVersion, "sdkVersion");
        C5.i_2.f(connectionType, "connectionType");
        this.appId = appId;
        this.appVersion = appVersion;
        this.osPlatform = osPlatform;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.connectionType = connectionType;
    }

    /**
     * Compares fields in declaration order through C5.i_2.a and returns false at the first
     * difference. Identity returns true early, and any object that is not a ConfigRequestBody,
     * null included, returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigRequestBody)) {
            return false;
        }
        ConfigRequestBody config = (ConfigRequestBody) other;
        if (!C5.i_2.a(this.appId, config.appId)) {
            return false;
        }
        if (!C5.i_2.a(this.appVersion, config.appVersion)) {
            return false;
        }
        if (!C5.i_2.a(this.osPlatform, config.osPlatform)) {
            return false;
        }
        if (!C5.i_2.a(this.deviceBrand, config.deviceBrand)) {
            return false;
        }
        if (!C5.i_2.a(this.deviceModel, config.deviceModel)) {
            return false;
        }
        if (!C5.i_2.a(this.osVersion, config.osVersion)) {
            return false;
        }
        if (!C5.i_2.a(this.sdkVersion, config.sdkVersion)) {
            return false;
        }
        return C5.i_2.a(this.connectionType, config.connectionType);
    }

    /**
     * Starts with appId.hashCode() times 31. It then folds in appVersion through sdkVersion in
     * declaration order, using HashHelper.combine with a factor of 31. connectionType.hashCode()
     * is added last with no multiplier. The hash uses the same fields that equals compares, so
     * keep the two in step.
     */
    @Override
    public final int hashCode() {
        return this.connectionType.hashCode() + HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(this.appId.hashCode() * 31, 31, this.appVersion), 31, this.osPlatform), 31, this.deviceBrand), 31, this.deviceModel), 31, this.osVersion), 31, this.sdkVersion);
    }

    /**
     * Labels the output Filters rather than the class name, so logs show Filters(appId=..., ...)
     * with all eight values.
     */
    @Override
    public final String toString() {
        return "Filters(appId=" + this.appId + ", appVersion=" + this.appVersion + ", osPlatform=" + this.osPlatform + ", deviceBrand=" + this.deviceBrand + ", deviceModel=" + this.deviceModel + ", osVersion=" + this.osVersion + ", sdkVersion=" + this.sdkVersion + ", connectionType=" + this.connectionType + ')';
    }
}
