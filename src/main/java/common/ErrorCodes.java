package common;

/**
 * The geolocator plugin's error codes, by number: 1 activity missing, 2 error while acquiring
 * the position, 3 location services disabled, 4 no location permission in the manifest, 5
 * permission denied, 6 a permission request already running. code is the string the Dart side
 * matches; description its message.
 */
public class ErrorCodes {
    public static final int ACTIVITY_MISSING = 1;
    public static final int ERROR_WHILE_ACQUIRING_POSITION = 2;
    public static final int LOCATION_SERVICES_DISABLED = 3;
    public static final int PERMISSION_DEFINITIONS_NOT_FOUND = 4;
    public static final int PERMISSION_DENIED = 5;
    public static final int PERMISSION_REQUEST_IN_PROGRESS = 6;

    private static final String[] CODES = {
        "ACTIVITY_MISSING",
        "ERROR_WHILE_ACQUIRING_POSITION",
        "LOCATION_SERVICES_DISABLED",
        "PERMISSION_DEFINITIONS_NOT_FOUND",
        "PERMISSION_DENIED",
        "PERMISSION_REQUEST_IN_PROGRESS",
    };

    private static final String[] DESCRIPTIONS = {
        "Activity is missing. This might happen when running a certain function from the background that requires a UI element (e.g. requesting permissions or enabling the location services).",
        "An unexpected error occurred while trying to acquire the device's position.",
        "Location services are disabled. To receive location updates the location services should be enabled.",
        "No location permissions are defined in the manifest. Make sure at least ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION are defined in the manifest.",
        "User denied permissions to access the device's location.",
        "Already listening for location updates. If you want to restart listening please cancel other subscriptions first",
    };

    protected ErrorCodes() {
    }

    public static String code(int errorCode) {
        return CODES[errorCode - 1];
    }

    public static String description(int errorCode) {
        return DESCRIPTIONS[errorCode - 1];
    }
}
