/*
 * Wraps a FusedLocationProviderClient behind LocationClient; every request is asynchronous, and
 * its outcome arrives through task listeners, not the return value. Only one update session is
 * kept: starting again stops the previous updater first, and stopPositionUpdates ends it and
 * forgets it.
 */
package location;

import android.app.Activity;
import android.content.Context;

import app.callbacks.LocationUpdater;
import app.dispatch.CallbackDispatcher;
import app.geolocator.LastKnownLocationHandler;

import com.google.android.gms.location.FusedLocationProviderClient;

import common.ErrorCodes;

import support.CallbackHolder;

/**
 * Position from the Play services fused provider. Its task listeners are CallbackDispatcher
 * kinds: 1 answers the settings check, 2 starts the updates once the settings pass, 3 hands on
 * the last known position or (on failure) error 2.
 */
public final class FusedLocationClient implements LocationClient {
    private final FusedLocationProviderClient provider;
    private final LocationOptions options;
    private LocationUpdater updater;

    public FusedLocationClient(Context context, LocationOptions options) {
        this.provider = new FusedLocationProviderClient(context);
        // Null options fall back to whatever LocationOptions.parseArguments makes of null.
        this.options = options != null ? options : LocationOptions.parseArguments(null);
    }

    @Override
    public void isLocationServiceEnabled(CallbackHolder listener) {
        provider.checkLocationSettings(false).addOnCompleteListener(new CallbackDispatcher(1, listener));
    }

    @Override
    public void getLastKnownPosition(PositionChangedCallback positionChangedCallback, ErrorCallback errorCallback) {
        LastKnownLocationHandler handler = new LastKnownLocationHandler(positionChangedCallback, errorCallback);
        // Success and failure of the last-location task both go to a kind-3 dispatcher over the
        // same handler.
        provider.getLastLocation()
                .addOnSuccessListener(new CallbackDispatcher(3, handler))
                .addOnFailureListener(new CallbackDispatcher(3, handler));
    }

    @Override
    public void startPositionUpdates(Activity activity, PositionChangedCallback positionChangedCallback, ErrorCallback errorCallback) {
        // Stopping first keeps a second start from leaving the earlier updater running beside the
        // new one.
        stopPositionUpdates();
        updater = new LocationUpdater(provider, options, positionChangedCallback, errorCallback);
        // The updater is stored before the settings check, so stopPositionUpdates can reach it
        // while the check is still pending; a failed check reports LOCATION_SERVICES_DISABLED, not
        // the task's own exception.
        provider.checkLocationSettings(true)
                .addOnSuccessListener(new CallbackDispatcher(2, updater))
                .addOnFailureListener(e -> errorCallback.onError(ErrorCodes.LOCATION_SERVICES_DISABLED));
    }

    @Override
    public void stopPositionUpdates() {
        // With no session running this does nothing.
        if (updater != null) {
            updater.stop();
            updater = null;
        }
    }
}
