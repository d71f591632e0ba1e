package location;

import android.app.Activity;
import android.location.Location;

import support.CallbackHolder;

/** A source of the device position (fused provider or LocationManager), as the geolocator channel uses it. */
public interface LocationClient {
    interface PositionChangedCallback {
        /** location is null when no position is known. */
        void onPositionChanged(Location location);
    }

    interface ErrorCallback {
        /** errorCode is one of common.ErrorCodes. */
        void onError(int errorCode);
    }

    /** Answers the listener (a kind-4 CallbackHolder) with whether location services are on. */
    void isLocationServiceEnabled(CallbackHolder listener);

    void getLastKnownPosition(PositionChangedCallback positionChangedCallback, ErrorCallback errorCallback);

    void startPositionUpdates(Activity activity, PositionChangedCallback positionChangedCallback, ErrorCallback errorCallback);

    void stopPositionUpdates();
}
