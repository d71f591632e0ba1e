/*
 * Builds the JSON body of one log upload. of groups stored events by transport name in first-seen
 * order. Each group becomes a Request with the shared request times, a client description taken
 * from the first event's metadata, and its events converted to Event. JSON_ENCODERS then writes
 * the batch as a logRequest array, leaving null fields out.
 */
package app.logrequest;

import com.google.android.datatransport.runtime.EventInternal;

import app.json.JsonEncoderConfig;
import app.json.JsonObjectWriter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The body of one upload: one log request per transport name (log source), each with its events. */
public final class LogRequestBatch {
    // Event metadata key -> androidClientInfo field.
    private static final String[][] CLIENT_INFO = {
        {"sdk-version", "sdkVersion"}, {"model", "model"}, {"hardware", "hardware"}, {"device", "device"},
        {"product", "product"}, {"os-uild", "osBuild"}, {"manufacturer", "manufacturer"}, {"fingerprint", "fingerprint"},
        {"locale", "locale"}, {"country", "country"}, {"mcc_mnc", "mccMnc"}, {"application_build", "applicationBuild"},
    };

    /** JSON encoders of the batch, in the field names of the log-batch JSON API. */
    public static final JsonEncoderConfig JSON_ENCODERS = new JsonEncoderConfig()
            .registerEncoder(LogRequestBatch.class, (value, context) ->
                    ((JsonObjectWriter) context).add("logRequest", ((LogRequestBatch) value).requests))
            .registerEncoder(Request.class, (value, context) -> {
                Request request = (Request) value;
                JsonObjectWriter writer = (JsonObjectWriter) context;
                // Each add returns the writer, so fields chain. clientInfo is a plain map and is
                // written as a nested JSON object by JsonObjectWriter's map branch.
                writer.add("requestTimeMs", request.requestTimeMs).add("requestUptimeMs", request.requestUptimeMs)
                        .add("clientInfo", request.clientInfo);
                // A Request always has exactly one of logSource and logSourceName set, so only one
                // of the two fields is written.
                if (request.logSource != null) {
                    writer.add("logSource", request.logSource);
                } else {
                    writer.add("logSourceName", request.logSourceName);
                }
                // events is a List, so it goes out as a JSON array, with each element passed
                // through the Event encoder below.
                writer.add("logEvent", request.events);
            })
            .registerEncoder(Event.class, (value, context) -> {
                Event event = (Event) value;
                JsonObjectWriter writer = (JsonObjectWriter) context;
                // eventCode and timezoneOffsetSeconds are boxed and may be null. Because the
                // config ignores nulls, they are then omitted rather than written as null.
                writer.add("eventTimeMs", event.eventTimeMs).add("eventCode", event.eventCode)
                        .add("eventUptimeMs", event.eventUptimeMs);
                // A json-encoded payload is decoded as UTF-8 and sent as a string. Any other
                // payload stays a byte[], which JsonObjectWriter writes as Base64 without line
                // wraps.
                if (event.json) {
                    writer.add("sourceExtensionJsonProto3", new String(event.payload, StandardCharsets.UTF_8));
                } else {
                    writer.add("sourceExtension", event.payload);
                }
                writer.add("timezoneOffsetSeconds", event.timezoneOffsetSeconds);
            })
            .ignoreNullValues(true);

    public final List<Request> requests;

    public LogRequestBatch(List<Request> requests) {
        this.requests = requests;
    }

    /**
     * Converts raw events into one Request per transport name, all stamped with the same request
     * wall time and uptime.
     */
    public static LogRequestBatch of(Iterable<EventInternal> events, long requestTimeMs, long requestUptimeMs) {
        // The LinkedHashMap keeps requests in the order each name first appears, and events keep
        // their input order inside a group. For example, names A, B, A give two requests: A with
        // the first and third events, and B with the second.
        Map<String, List<EventInternal>> bySource = new LinkedHashMap<>();
        for (EventInternal event : events) {
            List<EventInternal> group = bySource.get(event.transportName);
            if (group == null) {
                group = new ArrayList<>();
                bySource.put(event.transportName, group);
            }
            group.add(event);
        }
        List<Request> requests = new ArrayList<>();
        for (Map.Entry<String, List<EventInternal>> group : bySource.entrySet()) {
            List<Event> logEvents = new ArrayList<>();
            for (EventInternal event : group.getValue()) {
                logEvents.add(new Event(event));
            }
            // Every group holds at least one event, so get(0) always finds one. Only that first
            // event's metadata feeds the client description, and the others' metadata is not read
            // for it.
            requests.add(new Request(requestTimeMs, requestUptimeMs, clientInfo(group.getValue().get(0).metadata),
                    group.getKey(), logEvents));
        }
        return new LogRequestBatch(requests);
    }

    // The client description comes from the metadata the backend added to the first event.
    private static Map<String, Object> clientInfo(Map<String, String> metadata) {
        // Only metadata keys that are present become fields, and they keep the CLIENT_INFO order.
        Map<String, Object> android = new LinkedHashMap<>();
        for (String[] field : CLIENT_INFO) {
            String value = metadata.get(field[0]);
            if (value != null) {
                // sdkVersion is sent as a number. Metadata that does not parse as an int gives
                // null, and the encoder then omits that field.
                android.put(field[1], "sdkVersion".equals(field[1]) ? (Object) parseInt(value) : value);
            }
        }
        Map<String, Object> clientInfo = new LinkedHashMap<>();
        clientInfo.put("clientType", "ANDROID_FIREBASE");
        clientInfo.put("androidClientInfo", android);
        return clientInfo;
    }

    /**
     * Returns null instead of throwing for text that is not a decimal int, and for null. For
     * example, "42" gives 42, while "abc" gives null.
     */
    private static Integer parseInt(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static final class Request {
        public final long requestTimeMs;
        public final long requestUptimeMs;
        public final Map<String, Object> clientInfo;
        // A numeric transport name is sent as logSource, any other as logSourceName.
        public final Integer logSource;
        public final String logSourceName;
        public final List<Event> events;

        public Request(long requestTimeMs, long requestUptimeMs, Map<String, Object> clientInfo, String transportName,
                List<Event> events) {
            this.requestTimeMs = requestTimeMs;
            this.requestUptimeMs = requestUptimeMs;
            this.clientInfo = clientInfo;
            // For example, transport name "1000" gives logSource 1000 and no name, while
            // "GDT_CLIENT_METRICS" gives a null logSource and keeps the text as logSourceName.
            this.logSource = parseInt(transportName);
            this.logSourceName = logSource == null ? transportName : null;
            this.events = events;
        }
    }

    public static final class Event {
        public final long eventTimeMs;
        public final long eventUptimeMs;
        public final Integer eventCode;
        public final byte[] payload;
        // A "json" payload is sent as text, any other encoding as Base64 bytes.
        public final boolean json;
        public final Long timezoneOffsetSeconds;

        public Event(EventInternal event) {
            this.eventTimeMs = event.eventMillis;
            this.eventUptimeMs = event.uptimeMillis;
            this.eventCode = event.code;
            this.payload = event.payload;
            // Only the exact string "json" counts. A null encoding or any other value sends the
            // payload as bytes.
            this.json = "json".equals(event.encoding);
            String offset = event.metadata.get("tz-offset");
            // The tz-offset metadata is parsed as a decimal long. When it is absent the field
            // stays null and is left out of the JSON.
            this.timezoneOffsetSeconds = offset == null ? null : Long.valueOf(offset);
        }
    }
}
