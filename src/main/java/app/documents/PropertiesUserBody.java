/*
 * Holds the user and device section of a metric payload, written by Gson under the snake_case keys
 * in its annotations. Values are fixed at construction. browser and userExternalId always get the
 * same constant, so two instances differ only in the six passed values. equals, hashCode and
 * toString each cover all eight fields.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

import app.integrity.HashHelper;

public final class PropertiesUserBody {
    @SerializedName("browser")
    private final String browser;

    @SerializedName("os")
    private final String os;

    @SerializedName("user_external_id")
    private final String userExternalId;

    @SerializedName("installation_id")
    private final String installationId;

    @SerializedName("device_name")
    private final String deviceName;

    /**
     * Front and back camera sensor orientations are kept as given, with no range check.
     */
    @SerializedName("front_sensor_orientation_camera")
    private final int frontSensorOrientationCamera;

    @SerializedName("back_sensor_orientation_camera")
    private final int backSensorOrientationCamera;

    /**
     * The only string not passed to C5.i_2.f in the constructor; it must still be non-null for
     * hashCode.
     */
    @SerializedName("connection_type")
    private final String connectionType;

    /**
     * Argument order differs from field order: os comes first and connectionType last, and browser
     * and userExternalId are not parameters.
     */
    public PropertiesUserBody(String os, String installationId, String deviceName, int frontSensorOrientationCamera, int backSensorOrientationCamera, String connectionType) {
        C5.i_2.f(os, "os");
        C5.i_2.f(installationId, "installationId");
        C5.i_2.f(deviceName, "deviceName");
        this.browser = "";
        this.os = os;
        this.userExternalId = "";
        this.installationId = installationId;
        this.deviceName = deviceName;
        this.frontSensorOrientationCamera = frontSensorOrientationCamera;
        this.backSensorOrientationCamera = backSensorOrientationCamera;
        this.connectionType = connectionType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertiesUserBody)) {
            return false;
        }
        PropertiesUserBody other = (PropertiesUserBody) obj;
        // Instances are equal only when all eight fields match, with the two orientations compared
        // as ints.
        return C5.i_2.a(this.browser, other.browser) && C5.i_2.a(this.os, other.os) && C5.i_2.a(this.userExternalId, other.userExternalId) && C5.i_2.a(this.installationId, other.installationId) && C5.i_2.a(this.deviceName, other.deviceName) && this.frontSensorOrientationCamera == other.frontSensorOrientationCamera && this.backSensorOrientationCamera == other.backSensorOrientationCamera && C5.i_2.a(this.connectionType, other.connectionType);
    }

    public final int hashCode() {
        // The hash is built in field order. browser times 31 is folded with os, userExternalId,
        // installationId and deviceName through HashHelper.combine. Then the front orientation,
        // the back orientation and connectionType are each added after another multiply by 31, so
        // reordering fields changes the value.
        return this.connectionType.hashCode() + ((Integer.hashCode(this.backSensorOrientationCamera) + ((Integer.hashCode(this.frontSensorOrientationCamera) + HashHelper.combine(HashHelper.combine(HashHelper.combine(HashHelper.combine(this.browser.hashCode() * 31, 31, this.os), 31, this.userExternalId), 31, this.installationId), 31, this.deviceName)) * 31)) * 31);
    }

    public final String toString() {
        String browser = this.browser;
        String os = this.os;
        String userExternalId = this.userExternalId;
        String installationId = this.installationId;
        String deviceName = this.deviceName;
        int frontSensor = this.frontSensorOrientationCamera;
        int backSensor = this.backSensorOrientationCamera;
        String connectionType = this.connectionType;
        // The text lists every field, including installationId and deviceName, under the class
        // name.
        StringBuilder sb = new StringBuilder("PropertiesUserBody(browser=");
        sb.append(browser);
        sb.append(", os=");
        sb.append(os);
        sb.append(", userExternalId=");
        sb.append(userExternalId);
        sb.append(", installationId=");
        sb.append(installationId);
        sb.append(", deviceName=");
        sb.append(deviceName);
        sb.append(", frontSensorOrientationCamera=");
        sb.append(frontSensor);
        sb.append(", backSensorOrientationCamera=");
        sb.append(backSensor);
        sb.append(", connectionType=");
        sb.append(connectionType);
        sb.append(")");
        return sb.toString();
    }
}
