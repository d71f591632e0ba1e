/*
 * Works out the app's location permission level from manifest declarations, runtime grants and a
 * private SharedPreferences record of permissions already requested. checkPermissionStatus reads
 * the level on demand. onRequestPermissionsResult computes the level from a request's answer,
 * records every permission asked and passes the level to resultCallback. The activity,
 * errorCallback and resultCallback fields must be set before the answer arrives, since the
 * listener reports only through them.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import app.integrity.ManifestPermissions;

import channel.CancelListener;

import common.ErrorCodes;

import androidx.core.content.ContextCompat;

import errors.PermissionException;

import java.util.ArrayList;
import java.util.List;

import location.LocationClient;

/**
 * Location permission state, counted from 1 (the channel answers it less 1): 1 denied, 2 denied
 * forever (asked before and the system shows no rationale), 3 while in use, 4 always. It is also the
 * listener of the permission request (code 109) and answers the callbacks set before it.
 */
public final class PermissionManager implements CancelListener {
    public static final int DENIED = 1;
    public static final int DENIED_FOREVER = 2;
    public static final int WHILE_IN_USE = 3;
    public static final int ALWAYS = 4;
    public static final int REQUEST_CODE = 109;

    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Name of the SharedPreferences file whose boolean entries, keyed by permission name, mark
     * permissions a request has already covered; this record is what separates denied from denied
     * forever.
     */
    private static final String REQUESTED = "geolocator_requested_permissions";

    public interface PermissionResultCallback {
        void onResult(int permission);
    }

    public LocationClient.ErrorCallback errorCallback;
    public PermissionResultCallback resultCallback;
    public Activity activity;

    /** The location permissions the manifest declares (fine, coarse); none declared throws. */
    public static List<String> collectLocationPermissions(Context context) throws PermissionException {
        List<String> permissions = new ArrayList<>();
        if (ManifestPermissions.isDeclared(context, FINE)) {
            permissions.add(FINE);
        }
        if (ManifestPermissions.isDeclared(context, COARSE)) {
            permissions.add(COARSE);
        }
        // With an empty list every status would come out DENIED, so a manifest declaring neither
        // permission is reported as an error instead.
        if (permissions.isEmpty()) {
            throw new PermissionException();
        }
        return permissions;
    }

    /**
     * Both granted levels count and both denied levels give false; throws like
     * checkPermissionStatus when no location permission is declared.
     */
    public static boolean hasPermission(Context context) throws PermissionException {
        int status = checkPermissionStatus(context);
        return status == WHILE_IN_USE || status == ALWAYS;
    }

    public static int checkPermissionStatus(Context context) throws PermissionException {
        // Fine and coarse are OR-ed: one grant among them is enough, as is one earlier request or
        // one shown rationale.
        boolean granted = false;
        boolean askedBefore = false;
        boolean rationale = false;
        SharedPreferences requested = context.getSharedPreferences(REQUESTED, Context.MODE_PRIVATE);
        for (String permission : collectLocationPermissions(context)) {
            granted |= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            askedBefore |= requested.getBoolean(permission, false);
            // A plain Context cannot show a rationale, so it leaves rationale false.
            rationale |= context instanceof Activity && ((Activity) context).shouldShowRequestPermissionRationale(permission);
        }
        if (!granted) {
            // DENIED_FOREVER needs an Activity, so a non-Activity context reports DENIED even
            // after an earlier request. Example: asked before, Activity, no rationale gives 2;
            // never asked gives 1.
            return askedBefore && context instanceof Activity && !rationale ? DENIED_FOREVER : DENIED;
        }
        // Below API 29 there is no separate background permission, so a foreground grant already
        // counts as always.
        if (Build.VERSION.SDK_INT < 29) {
            return ALWAYS;
        }
        // From API 29 background access needs its own manifest entry and grant; without the entry
        // the level stays WHILE_IN_USE.
        if (!ManifestPermissions.isDeclared(context, BACKGROUND)) {
            return WHILE_IN_USE;
        }
        return ContextCompat.checkSelfPermission(context, BACKGROUND) == PackageManager.PERMISSION_GRANTED ? ALWAYS : WHILE_IN_USE;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes return false at once, leaving preferences and callbacks untouched.
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // The activity is needed to read rationales and preferences; without it the error callback
        // gets ACTIVITY_MISSING.
        if (activity == null) {
            if (errorCallback != null) {
                errorCallback.onError(ErrorCodes.ACTIVITY_MISSING);
            }
            return false;
        }
        List<String> locationPermissions;
        try {
            locationPermissions = collectLocationPermissions(activity);
        } catch (PermissionException e) {
            if (errorCallback != null) {
                errorCallback.onError(ErrorCodes.PERMISSION_DEFINITIONS_NOT_FOUND);
            }
            return false;
        }
        // An interrupted request comes back empty; it is answered by the next one.
        if (grantResults.length == 0) {
            return false;
        }
        boolean answered = false;
        boolean granted = false;
        boolean background = false;
        boolean rationale = false;
        // Every permission in the answer, location or not, is marked as requested, so a later
        // checkPermissionStatus can tell a first denial from a repeated one.
        SharedPreferences.Editor requested = activity.getSharedPreferences(REQUESTED, Context.MODE_PRIVATE).edit();
        // Bounded by both arrays, so mismatched lengths never index past either.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            requested.putBoolean(permissions[i], true);
            if (locationPermissions.contains(permissions[i])) {
                answered = true;
                granted |= isGranted;
                rationale |= activity.shouldShowRequestPermissionRationale(permissions[i]);
            } else if (BACKGROUND.equals(permissions[i])) {
                // The background grant is tracked apart from fine and coarse; it only lifts a
                // granted result to ALWAYS.
                background = isGranted;
            }
        }
        requested.apply();
        // An answer holding no fine or coarse entry produces no result callback.
        if (!answered) {
            return false;
        }
        int permission;
        if (granted) {
            permission = Build.VERSION.SDK_INT < 29 || background ? ALWAYS : WHILE_IN_USE;
        } else {
            // Unlike checkPermissionStatus, no earlier request is needed here: a denial whose
            // rationale is not shown right after asking counts as forever. Example: fine denied
            // with rationale gives 1, without gives 2.
            permission = rationale ? DENIED : DENIED_FOREVER;
        }
        if (resultCallback != null) {
            resultCallback.onResult(permission);
        }
        return true;
    }
}
