package callbacks;

import android.location.Location;

import app.integrity.IntegrityLocationHandler;

import common.ErrorCodes;

import java.util.Map;

import location.GeolocationManager;
import location.LocationClient;
import location.LocationMapper;

import messaging.ReplyResult;

/**
 * Both callbacks of one getCurrentPosition request: the first position or error answers the
 * reply (the shared completed flag keeps it to one answer), then the updates stop and the
 * request is dropped from the handler's pending ones.
 */
public final class PositionCallback implements LocationClient.PositionChangedCallback, LocationClient.ErrorCallback {
    private final IntegrityLocationHandler handler;
    private final boolean[] completed;
    private final LocationClient client;
    private final String requestId;
    private final ReplyResult result;

    public PositionCallback(IntegrityLocationHandler handler, boolean[] completed, LocationClient client, String requestId, ReplyResult result) {
        this.handler = handler;
        this.completed = completed;
        this.client = client;
        this.requestId = requestId;
        this.result = result;
    }

    @Override
    public void onPositionChanged(Location location) {
        if (finish()) {
            result.success(LocationMapper.toHashMap(location));
        }
    }

    @Override
    public void onError(int errorCode) {
        if (finish()) {
            result.error(ErrorCodes.code(errorCode), ErrorCodes.description(errorCode), null);
        }
    }

    private boolean finish() {
        synchronized (completed) {
            if (completed[0]) {
                return false;
            }
            completed[0] = true;
        }
        client.stopPositionUpdates();
        ((GeolocationManager) handler.manager).locationClients.remove(client);
        Map<?, ?> pending = (Map<?, ?>) handler.registry;
        // A newer request under the same id keeps its entry.
        if (pending.get(requestId) == client) {
            pending.remove(requestId);
        }
        return true;
    }
}
