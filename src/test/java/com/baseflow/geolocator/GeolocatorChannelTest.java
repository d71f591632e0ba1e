/*
 * Tests the geolocator method channel as served by MainActivity's Flutter engine on Robolectric's
 * LocationManager. start builds the activity and enables the GPS and network providers. Each test
 * grants only the permissions it needs and calls through DartSide. Location fixes are injected
 * with simulateLocation, and the main looper is idled so each fix reaches the pending reply. The
 * checks cover first-fix replies and listener removal, permission and manifest errors, answers to
 * permission requests, choice of the newest last known fix, disabled services, cancellation, and
 * the settings intents.
 */
package com.baseflow.geolocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.selrivan.brivanna.DartSide;
import com.selrivan.brivanna.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/** The geolocator channel as MainActivity's engine serves it, on Robolectric's LocationManager. */
@RunWith(RobolectricTestRunner.class)
public class GeolocatorChannelTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    private MainActivity activity;
    /**
     * Shadow of the activity's LocationManager, used to switch providers, inject fixes and last
     * known locations, and inspect the registered update listeners.
     */
    private ShadowLocationManager locations;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        // Both providers start enabled; the disabled-services test switches them off itself.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * DartSide.call already idles the main looper once, so replies the plugin gives right away are
     * present on return.
     */
    private DartSide call(String method, Object arguments) {
        return DartSide.call(activity.getFlutterEngine(), GeolocatorPlugin.CHANNEL, method, arguments);
    }

    /**
     * Accuracy is fixed at 4 so the currentPosition test can read it back as 4.0 from the reply
     * map.
     */
    private static Location fix(String provider, double latitude, double longitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(4f);
        location.setTime(time);
        return location;
    }

    /**
     * requestId is what cancelGetCurrentPosition later names. forceLocationManager picks which
     * client serves the request.
     */
    private Map<String, Object> request(String requestId, boolean forceLocationManager) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("requestId", requestId);
        arguments.put("forceLocationManager", forceLocationManager);
        arguments.put("accuracy", 4);
        return arguments;
    }

    @Test
    public void currentPositionIsTheFirstFixAndUpdatesStop() {
        shadowOf(activity.getApplication()).grantPermissions(FINE, COARSE);
        DartSide reply = call("getCurrentPosition", request("r1", false));
        // No reply yet, because no fix has arrived.
        assertEquals(0, reply.replies);
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, -23.55, -46.63, 1000));
        // The fix is delivered on the main looper, so it must be idled before the reply is read.
        shadowOf(Looper.getMainLooper()).idle();
        Map<?, ?> position = (Map<?, ?>) reply.value;
        assertEquals(-23.55, (Double) position.get("latitude"), 1e-9);
        assertEquals(-46.63, (Double) position.get("longitude"), 1e-9);
        assertEquals(4.0, (Double) position.get("accuracy"), 1e-9);
        // After the first fix no update listener is left, so location updates were stopped.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 1, 1, 2000));
        shadowOf(Looper.getMainLooper()).idle();
        // The second fix arrives after the listener was removed, so the reply count stays at the
        // single answer.
        assertEquals(1, reply.replies);
    }

    @Test
    public void locationManagerClientAnswersToo() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        // forceLocationManager true sends the same request through the LocationManager client.
        DartSide reply = call("getCurrentPosition", request("r2", true));
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 10, 20, 1000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10.0, (Double) ((Map<?, ?>) reply.value).get("latitude"), 1e-9);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        // fine: precise, and while in use
        assertEquals(1, call("getLocationAccuracy", null).value);
        assertEquals(2, call("checkPermission", null).value);
    }

    @Test
    public void withoutPermissionPositionsAreDenied() {
        // Nothing is granted in this test, so every position call fails and checkPermission
        // answers 0.
        assertEquals("PERMISSION_DENIED", call("getCurrentPosition", request("r3", false)).errorCode);
        assertEquals("PERMISSION_DENIED", call("getLastKnownPosition", new HashMap<>()).errorCode);
        assertEquals(0, call("checkPermission", null).value);
        assertEquals("PERMISSION_DENIED", call("getLocationAccuracy", null).errorCode);
    }

    @Test
    public void noPermissionInTheManifestIsItsOwnError() throws Exception {
        // Replaces the manifest's requested permissions with INTERNET alone, so no location
        // permission is declared at all.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.requestedPermissions = new String[] {"android.permission.INTERNET"};
        assertEquals("PERMISSION_DEFINITIONS_NOT_FOUND", call("checkPermission", null).errorCode);
        assertEquals("PERMISSION_DEFINITIONS_NOT_FOUND", call("requestPermission", null).errorCode);
    }

    @Test
    public void requestPermissionAnswersWhenTheUserDecides() {
        DartSide granted = call("requestPermission", null);
        // requestPermission does not reply until a permission result reaches the activity.
        assertEquals(0, granted.replies);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The result is fed into the activity with request code 109 and both entries granted; the
        // plugin's answer becomes 2.
        activity.onRequestPermissionsResult(109, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, granted.value);

        DartSide denied = call("requestPermission", null);
        activity.onRequestPermissionsResult(109, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // no rationale is shown any more: denied forever
        assertEquals(1, denied.value);
    }

    @Test
    public void lastKnownPositionIsTheNewestFix() {
        shadowOf(activity.getApplication()).grantPermissions(COARSE);
        // The GPS fix has time 1000 and the network fix time 5000, so the newest is the network
        // fix at latitude 3, whichever provider is queried first.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1, 2, 1000));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 3, 4, 5000));
        // Both the default client and the forced LocationManager client must pick that same newest
        // fix.
        for (boolean force : new boolean[] {false, true}) {
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("forceLocationManager", force);
            Map<?, ?> position = (Map<?, ?>) call("getLastKnownPosition", arguments).value;
            assertEquals("force " + force, 3.0, (Double) position.get("latitude"), 1e-9);
        }
        // coarse only: reduced
        assertEquals(0, call("getLocationAccuracy", null).value);
    }

    @Test
    public void disabledLocationServicesAreReported() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals(Boolean.FALSE, call("isLocationServiceEnabled", null).value);
        assertEquals("LOCATION_SERVICES_DISABLED", call("getCurrentPosition", request("r4", false)).errorCode);
        assertEquals("LOCATION_SERVICES_DISABLED", call("getCurrentPosition", request("r5", true)).errorCode);
        // Re-enabling the network provider alone is enough for the service to count as enabled
        // again.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertEquals(Boolean.TRUE, call("isLocationServiceEnabled", null).value);
    }

    @Test
    public void cancelStopsAPendingRequest() {
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        DartSide position = call("getCurrentPosition", request("r6", false));
        // While the request is pending, exactly one update listener is registered.
        assertEquals(1, locations.getLocationUpdateListeners().size());
        Map<String, Object> cancel = new HashMap<>();
        cancel.put("requestId", "r6");
        // Cancelling replies with a null success and removes that listener.
        assertNull(call("cancelGetCurrentPosition", cancel).value);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 5, 6, 1000));
        shadowOf(Looper.getMainLooper()).idle();
        // A fix arriving after the cancel produces no reply on the cancelled request.
        assertEquals(0, position.replies);
    }

    @Test
    public void settingsScreensOpen() {
        assertEquals(Boolean.TRUE, call("openLocationSettings", null).value);
        // openLocationSettings starts the location source settings screen, and openAppSettings
        // starts an intent whose data is the app's package URI.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        assertEquals(Boolean.TRUE, call("openAppSettings", null).value);
        assertEquals("package:" + activity.getPackageName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }
}
