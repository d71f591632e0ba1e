/*
 * Keeps one session id that every tracking method adds, together with a time stamp, to an ordered
 * map of event fields, and sends each map as a GaltalorEvent through the registered sender. The
 * id comes from SessionIds both at class initialization and in resetSession. A new random UUID
 * and creation time are made only when either stored value is missing.
 */
package co.galtalor.sdk.metrics.events;

import kotlin.jvm.internal.Intrinsics;

import app.integrity.SessionIds;

import app.documents.ActivityStepNames;
import app.documents.CallbackAdapter;
import app.documents.MetricsRegistry;
import app.events.GaltalorEvent;
import app.documents.DeviceInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class GaltalorEventsManager {

    /**
     * Written by the static block and by resetSession, and read by every track method.
     */
    public static String sessionId;

    public static final GaltalorEventsManager INSTANCE =
            new GaltalorEventsManager();

    private GaltalorEventsManager() {
    }

    static {
        // Both values are regenerated together when either one is null, so uuid and createdAt stay
        // paired.
        if (SessionIds.timestamp == null || SessionIds.uuid == null) {
            SessionIds.uuid = UUID.randomUUID().toString();
            SessionIds.timestamp = String.valueOf(System.currentTimeMillis());
        }
        String uuid = SessionIds.uuid;
        // Throws if uuid is null at this point.
        Intrinsics.checkNotNull(uuid);
        sessionId = uuid;
    }

    public static void trackAction(String actionName) {
        String time = DeviceInfo.timestamp();
        // LinkedHashMap keeps insertion order, so the keys come out as actionName, sessionId,
        // time.
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("actionName", actionName);
        data.put("sessionId", sessionId);
        data.put("time", time);
        send("action", data);
    }

    public static void trackFlow(String status, String flow, HashMap extra) {
        String time = DeviceInfo.timestamp();
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("flowStatus", status);
        data.put("flowName", flow);
        data.put("sessionId", sessionId);
        data.put("time", time);
        // Extra entries are added after the fixed keys, and entries with null values are skipped.
        // An extra key such as "time" replaces the fixed value. For example,
        // {"step":"x","note":null} adds only step. A null map throws at keySet.
        for (String key : (Set<String>) extra.keySet()) {
            Object value = extra.get(key);
            if (value == null) continue;
            data.put(key, value);
        }
        send("flow", data);
    }

    public static void resetSession() {
        // When SessionIds already holds both values, no new id is created and sessionId is only
        // reloaded from them.
        if (SessionIds.timestamp == null || SessionIds.uuid == null) {
            SessionIds.uuid = UUID.randomUUID().toString();
            SessionIds.timestamp = String.valueOf(System.currentTimeMillis());
        }
        String uuid = SessionIds.uuid;
        Intrinsics.checkNotNull(uuid);
        sessionId = uuid;
    }

    public static void trackScreen(String screenName) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        String stepName = (String) ActivityStepNames.ACTIVITY_STEP_NAMES.get(screenName);
        // Names missing from ACTIVITY_STEP_NAMES are stored as "ActivityNameNotFound".
        if (stepName == null) {
            stepName = "ActivityNameNotFound";
        }
        String time = DeviceInfo.timestamp();
        data.put("screenName", stepName);
        data.put("sessionId", sessionId);
        data.put("time", time);
        send("screen", data);
    }

    // Hands the event to the metric sender that initialize registered; without one nothing is sent.
    private static void send(String type, Map<String, Object> data) {
        CallbackAdapter sender = MetricsRegistry.sender;
        if (sender != null) {
            sender.send(new GaltalorEvent(type, data));
        }
    }

    public static void trackError(String errorInfo) {
        // errorInfo must not be null, and flowStatus and flowName are always "Error" and
        // "Liveness".
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        String time = DeviceInfo.timestamp();
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("flowStatus", "Error");
        data.put("flowName", "Liveness");
        data.put("sessionId", sessionId.toString());
        data.put("time", time);
        data.put("errorInfo", errorInfo);
        send("error", data);
    }

}
