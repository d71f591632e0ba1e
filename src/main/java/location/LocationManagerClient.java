/*
 * Reads the position from the system LocationManager, with this client itself registered as the
 * listener on the main looper. startPositionUpdates picks one provider and stores the callbacks;
 * the stored provider name marks a live session, so positions are passed on only while it is set,
 * and disabling that provider ends the session with LOCATION_SERVICES_DISABLED. A missing location
 * permission is reported as PERMISSION_DENIED through the error callback.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import common.ErrorCodes;

import java.util.List;

import support.CallbackHolder;

/** Position from android.location.LocationManager: GPS for high accuracy, else network, else any enabled provider. */
public final class LocationManagerClient implements LocationClient, LocationListener {
    private final LocationManager locationManager;
    private final LocationOptions options;
    private PositionChangedCallback positionChangedCallback;
    private ErrorCallback errorCallback;
    private String provider;

    public LocationManagerClient(Context context, LocationOptions options) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.options = options != null ? options : LocationOptions.parseArguments(null);
    }

    @Override
    public void isLocationServiceEnabled(CallbackHolder listener) {
        listener.onLocationServiceResult(isEnabled());
    }

    /**
     * Counts as on when GPS or network is enabled, although chooseProvider can also fall back to
     * other providers.
     */
    private boolean isEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The newest of the providers' last known positions; null when none has one. */
    @Override
    public void getLastKnownPosition(PositionChangedCallback positionChangedCallback, ErrorCallback errorCallback) {
        Location best = null;
        try {
            // Only enabled providers are asked; a fix wins only when its time is strictly later,
            // so ties keep the first one found. With no fixes at all the callback gets null, not
            // an error.
            for (String name : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(name);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            errorCallback.onError(ErrorCodes.PERMISSION_DENIED);
            return;
        }
        positionChangedCallback.onPositionChanged(best);
    }

    @Override
    public void startPositionUpdates(Activity activity, PositionChangedCallback positionChangedCallback, ErrorCallback errorCallback) {
        // Without an enabled provider the call ends before the stored callbacks are replaced.
        String chosen = chooseProvider();
        if (chosen == null) {
            errorCallback.onError(ErrorCodes.LOCATION_SERVICES_DISABLED);
            return;
        }
        this.positionChangedCallback = positionChangedCallback;
        this.errorCallback = errorCallback;
        this.provider = chosen;
        try {
            // timeInterval and distanceFilter go straight to the platform as the minimum time and
            // distance between updates.
            locationManager.requestLocationUpdates(chosen, options.timeInterval, options.distanceFilter, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Clearing provider keeps onLocationChanged silent after a refused request.
            provider = null;
            errorCallback.onError(ErrorCodes.PERMISSION_DENIED);
        }
    }

    private String chooseProvider() {
        // High accuracy tries GPS then network, otherwise network then GPS; with high accuracy,
        // GPS off and network on, network is picked.
        String first = options.isHighAccuracy() ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = options.isHighAccuracy() ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (locationManager.isProviderEnabled(first)) {
            return first;
        }
        if (locationManager.isProviderEnabled(second)) {
            return second;
        }
        List<String> enabled = locationManager.getProviders(true);
        // The passive provider only relays fixes from other providers, so it is removed before
        // taking the first remaining enabled one.
        enabled.remove(LocationManager.PASSIVE_PROVIDER);
        return enabled.isEmpty() ? null : enabled.get(0);
    }

    @Override
    public void stopPositionUpdates() {
        provider = null;
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (provider != null) {
            positionChangedCallback.onPositionChanged(location);
        }
    }

    @Override
    public void onProviderDisabled(String name) {
        // Only the provider in use ends the session; another provider turning off is ignored.
        if (name.equals(provider)) {
            stopPositionUpdates();
            errorCallback.onError(ErrorCodes.LOCATION_SERVICES_DISABLED);
        }
    }

    @Override
    public void onProviderEnabled(String name) {
    }

    @Override
    public void onStatusChanged(String name, int status, Bundle extras) {
    }
}
