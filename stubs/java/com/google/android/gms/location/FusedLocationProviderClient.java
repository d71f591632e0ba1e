// Stand-in for com.google.android.gms.location.FusedLocationProviderClient and SettingsClient (Play services location, closed), on android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.location.LocationStates;
import app.location.SettingsResult;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Tasks complete at once with what LocationManager knows: the newest last known position, or
 * the GPS/network states. A settings check that needs a usable provider fails when none is on.
 * Updates come from GPS for high accuracy (network otherwise), falling back to the other one.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task getLastLocation() {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            source.setResult(best);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task checkLocationSettings(boolean locationRequired) {
        TaskCompletionSource source = new TaskCompletionSource();
        LocationStates states = new LocationStates(
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (locationRequired && !states.isLocationUsable()) {
            source.setException(new IllegalStateException("Location settings are not satisfied (RESOLUTION_REQUIRED)"));
        } else {
            source.setResult(new SettingsResult(states));
        }
        return source.getTask();
    }

    public void requestLocationUpdates(boolean highAccuracy, long intervalMillis, float minDistanceMeters, LocationListener listener, Looper looper) {
        String provider = highAccuracy ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            provider = highAccuracy ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        }
        locationManager.requestLocationUpdates(provider, intervalMillis, minDistanceMeters, listener, looper);
    }

    public void removeLocationUpdates(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
