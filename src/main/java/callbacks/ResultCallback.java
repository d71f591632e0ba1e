package callbacks;

import android.location.Location;

import common.ErrorCodes;

import enums.EnumValues;

import location.LocationClient;
import location.LocationMapper;

import messaging.ReplyResult;

import permission.PermissionManager;

/**
 * Answers a geolocator reply. Kinds: 0 permission result (its channel number), 1 permission error,
 * 2 position (as a map, null when none is known), 3 position error.
 */
public final class ResultCallback implements PermissionManager.PermissionResultCallback,
        LocationClient.PositionChangedCallback, LocationClient.ErrorCallback {
    private final ReplyResult result;

    public ResultCallback(ReplyResult result, int kind) {
        this.result = result;
    }

    @Override
    public void onResult(int permission) {
        result.success(EnumValues.ordinalOf(permission));
    }

    @Override
    public void onPositionChanged(Location location) {
        result.success(LocationMapper.toHashMap(location));
    }

    @Override
    public void onError(int errorCode) {
        reportError(errorCode);
    }

    public void reportError(int errorCode) {
        result.error(ErrorCodes.code(errorCode), ErrorCodes.description(errorCode), null);
    }
}
