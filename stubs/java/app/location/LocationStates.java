// Stand-in for com.google.android.gms.location.LocationSettingsStates (Play services location, closed).
package app.location;

/**
 * Unlike Play services, no BLE or presence flags here.
 */
public class LocationStates {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    public LocationStates(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkUsable() {
        return networkUsable;
    }

    public boolean isLocationUsable() {
        return gpsUsable || networkUsable;
    }
}
