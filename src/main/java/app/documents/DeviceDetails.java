/*
 * Immutable value describing a device: its operating system, a unique ID, its name, two sensor
 * orientations and a connection type. equals and hashCode both use all six fields, so equal
 * instances always produce the same hash.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

import app.integrity.HashHelper;

public final class DeviceDetails {
  public final String os;
  public final String uniqueId;
  public final String deviceName;
  public final int frontSensorOrientation;
  public final int backSensorOrientation;
  public final String connectionType;

  public DeviceDetails(final String os, final String uniqueID, final String deviceName, final int frontSensorOrientationCamera, final int backSensorOrientationCamera, final String connectionType) {
    Intrinsics.checkNotNullParameter(os, "os");
    Intrinsics.checkNotNullParameter(uniqueID, "uniqueID");
    Intrinsics.checkNotNullParameter(deviceName, "deviceName");

    this.os = os;
    this.uniqueId = uniqueID;
    this.deviceName = deviceName;
    this.frontSensorOrientation = frontSensorOrientationCamera;
    this.backSensorOrientation = backSensorOrientationCamera;
    this.connectionType = connectionType;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DeviceDetails)) {
      return false;
    }
    final DeviceDetails user = (DeviceDetails) other;

    // Intrinsics.areEqual treats two nulls as equal, so these string comparisons tolerate null
    // values.
    if (!Intrinsics.areEqual(this.os, user.os)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.uniqueId, user.uniqueId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.deviceName, user.deviceName)) {
      return false;
    }
    if (this.frontSensorOrientation != user.frontSensorOrientation) {
      return false;
    }
    if (this.backSensorOrientation != user.backSensorOrientation) {
      return false;
    }
    if (!Intrinsics.areEqual(this.connectionType, user.connectionType)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // The os hash is multiplied by 961 (31 squared) and folded with uniqueId and deviceName by
    // HashHelper.combine using 31. Each orientation is then added and the total multiplied by 31,
    // and connectionType's hash is added last with no further multiply.
    int result = HashHelper.combine(HashHelper.combine(os.hashCode() * 961, 31, uniqueId), 31, deviceName);
    result = (Integer.hashCode(frontSensorOrientation) + result) * 31;
    result = (Integer.hashCode(backSensorOrientation) + result) * 31;

    return (connectionType == null ? 0 : connectionType.hashCode()) + result;
  }

  @Override
  public final String toString() {
    // The text is labelled PropertiesUser and prints browser and userExternalId as empty. It uses
    // the constructor parameter names uniqueID, frontSensorOrientationCamera and
    // backSensorOrientationCamera as labels instead of the field names.
    return "PropertiesUser(browser=" + "" + ", os=" + this.os +
        ", userExternalId=" + "" + ", uniqueID=" + this.uniqueId + ", deviceName="
        + this.deviceName + ", frontSensorOrientationCamera="
        + this.frontSensorOrientation + ", backSensorOrientationCamera="
        + this.backSensorOrientation + ", connectionType=" + this.connectionType + ")";
  }
}
