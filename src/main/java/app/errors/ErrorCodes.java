package app.errors;

/** The geolocator error codes under the name the location-settings listener uses. */
public final class ErrorCodes extends common.ErrorCodes {
    private ErrorCodes() {
    }
}
