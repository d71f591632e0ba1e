package location;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import playservices.PlayServicesAvailability;
import playservices.PlayServicesLookup;

/** Makes the location clients and keeps the ones with running updates, so they can all be stopped. */
public final class GeolocationManager {
    public final CopyOnWriteArrayList<LocationClient> locationClients = new CopyOnWriteArrayList<>();

    /** The fused provider when Play services are there and LocationManager is not forced; else LocationManager. */
    public static LocationClient createLocationClient(Context context, boolean forceLocationManager, LocationOptions options) {
        if (!forceLocationManager && PlayServicesAvailability.INSTANCE.getStatus(context, PlayServicesLookup.VERSION_CODE) == 0) {
            return new FusedLocationClient(context, options);
        }
        return new LocationManagerClient(context, options);
    }

    public void stopAll() {
        for (LocationClient client : locationClients) {
            client.stopPositionUpdates();
        }
        locationClients.clear();
    }
}
