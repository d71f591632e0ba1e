package app.geolocator;

import android.location.Location;

import location.LocationClient;

/** Hands the fused provider's last known position (or its error code) to the callbacks of one request. */
public final class LastKnownLocationHandler {
    private final LocationClient.PositionChangedCallback positionChangedCallback;
    private final LocationClient.ErrorCallback errorCallback;

    public LastKnownLocationHandler(LocationClient.PositionChangedCallback positionChangedCallback, LocationClient.ErrorCallback errorCallback) {
        this.positionChangedCallback = positionChangedCallback;
        this.errorCallback = errorCallback;
    }

    public void onLocation(Location location) {
        positionChangedCallback.onPositionChanged(location);
    }

    public void onError(int errorCode) {
        errorCallback.onError(errorCode);
    }
}
