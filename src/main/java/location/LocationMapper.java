/*
 * Flattens an Android Location into a map of boxed values under snake_case keys. Latitude,
 * longitude, timestamp and the mock flag are always present. Each optional measurement is added
 * only when the Location reports having it, so a missing key means unknown rather than zero.
 */
package location;

import android.location.Location;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** A position as the geolocator's Dart side reads it. */
public final class LocationMapper {
    private LocationMapper() {
    }

    public static Map<String, Object> toHashMap(Location location) {
        // A null location yields null, not an empty map.
        if (location == null) {
            return null;
        }
        Map<String, Object> position = new HashMap<>();
        position.put("latitude", location.getLatitude());
        position.put("longitude", location.getLongitude());
        position.put("timestamp", location.getTime());
        // Location.isMock exists from API level 31; lower levels use isFromMockProvider instead.
        position.put("is_mocked", Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider());
        if (location.hasAltitude()) {
            position.put("altitude", location.getAltitude());
        }
        if (location.hasVerticalAccuracy()) {
            // Float accuracies, bearing and speed are widened to double, so every measurement
            // except the long timestamp arrives as a Double.
            position.put("altitude_accuracy", (double) location.getVerticalAccuracyMeters());
        }
        if (location.hasAccuracy()) {
            position.put("accuracy", (double) location.getAccuracy());
        }
        if (location.hasBearing()) {
            position.put("heading", (double) location.getBearing());
        }
        if (location.hasBearingAccuracy()) {
            position.put("heading_accuracy", (double) location.getBearingAccuracyDegrees());
        }
        if (location.hasSpeed()) {
            position.put("speed", (double) location.getSpeed());
        }
        if (location.hasSpeedAccuracy()) {
            position.put("speed_accuracy", (double) location.getSpeedAccuracyMetersPerSecond());
        }
        return position;
    }
}
