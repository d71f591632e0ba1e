/*
 * Delivers fused-provider position updates for one request to a position callback until stopped.
 * start registers this listener on the main looper with the request's accuracy, interval and
 * distance filter, and a SecurityException there reaches the error callback as PERMISSION_DENIED.
 * stop sets a flag and unregisters; the flag blocks any later start and drops fixes that still
 * arrive.
 */
package app.callbacks;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;

import common.ErrorCodes;

import location.LocationClient;
import location.LocationOptions;

/** Position updates from the fused provider for one request, started once the location settings check passed. */
public final class LocationUpdater implements LocationListener {
    public final LocationOptions request;
    private final FusedLocationProviderClient provider;
    private final LocationClient.PositionChangedCallback positionChangedCallback;
    private final LocationClient.ErrorCallback errorCallback;
    /**
     * Set only by stop and never cleared, so an updater cannot be started again once stopped.
     */
    private boolean stopped;

    public LocationUpdater(FusedLocationProviderClient provider, LocationOptions request,
            LocationClient.PositionChangedCallback positionChangedCallback, LocationClient.ErrorCallback errorCallback) {
        this.provider = provider;
        this.request = request;
        this.positionChangedCallback = positionChangedCallback;
        this.errorCallback = errorCallback;
    }

    public void start(LocationOptions request) {
        if (stopped) {
            return;
        }
        try {
            // Passing the main looper makes every update arrive on the main thread, whatever
            // thread calls start.
            provider.requestLocationUpdates(request.isHighAccuracy(), request.timeInterval, request.distanceFilter, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            errorCallback.onError(ErrorCodes.PERMISSION_DENIED);
        }
    }

    public void stop() {
        stopped = true;
        provider.removeLocationUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix already queued on the looper before stop unregistered the listener is dropped
        // here.
        if (!stopped) {
            positionChangedCallback.onPositionChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
