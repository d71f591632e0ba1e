/*
 * Holds one client-metrics report: a time window, dropped-event counts per log source and reason,
 * cache size figures and an app namespace. toByteArray serializes it through an EncoderSet whose
 * per-class encoders write each field under its protobuf field number, recursing into the nested
 * classes. Both lists are exposed only through read-only views, and hasDroppedEvents tells whether
 * any source is listed.
 */
package app.metrics;

import common.EncoderSet;
import encoders.EncoderContext;

import java.util.Collections;
import java.util.List;

/** Client health metrics: events dropped per log source and reason since the last metrics upload. */
public final class ClientMetrics {
    public static final String TRANSPORT_NAME = "GDT_CLIENT_METRICS";

    private static final EncoderSet ENCODER = new EncoderSet()
            .registerEncoder(ClientMetrics.class, (value, context) -> {
                // The numbers given to add are the field numbers of the encoded message, so
                // changing one changes the wire format. Dropped writes count as 1 and reason as 3,
                // leaving 2 unused.
                ClientMetrics metrics = (ClientMetrics) value;
                ((EncoderContext) context).add(1, metrics.window).add(2, metrics.logSourceMetrics)
                        .add(3, metrics.globalMetrics).add(4, metrics.appNamespace);
            })
            .registerEncoder(TimeWindow.class, (value, context) ->
                    ((EncoderContext) context).add(1, ((TimeWindow) value).startMs).add(2, ((TimeWindow) value).endMs))
            .registerEncoder(SourceMetrics.class, (value, context) ->
                    ((EncoderContext) context).add(1, ((SourceMetrics) value).logSource).add(2, ((SourceMetrics) value).dropped))
            .registerEncoder(Dropped.class, (value, context) ->
                    ((EncoderContext) context).add(1, ((Dropped) value).count).add(3, ((Dropped) value).reason))
            .registerEncoder(StorageMetrics.class, (value, context) ->
                    ((EncoderContext) context).add(1, ((StorageMetrics) value).currentCacheSizeBytes)
                            .add(2, ((StorageMetrics) value).maxCacheSizeBytes));

    public final TimeWindow window;
    public final List<SourceMetrics> logSourceMetrics;
    public final StorageMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<SourceMetrics> logSourceMetrics, StorageMetrics globalMetrics, String appNamespace) {
        this.window = window;
        // Only a view is stored: later changes to the passed list still show through, but holders
        // of this object cannot modify it.
        this.logSourceMetrics = Collections.unmodifiableList(logSourceMetrics);
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * True as soon as any log source is listed, whatever its counts. An empty source list means
     * nothing was dropped.
     */
    public boolean hasDroppedEvents() {
        return !logSourceMetrics.isEmpty();
    }

    /** The metrics as the protobuf payload of a GDT_CLIENT_METRICS event. */
    public byte[] toByteArray() {
        return ENCODER.encode(this);
    }

    public static final class TimeWindow {
        public final long startMs;
        public final long endMs;

        public TimeWindow(long startMs, long endMs) {
            this.startMs = startMs;
            this.endMs = endMs;
        }
    }

    public static final class SourceMetrics {
        public final String logSource;
        public final List<Dropped> dropped;

        public SourceMetrics(String logSource, List<Dropped> dropped) {
            this.logSource = logSource;
            // The same read-only view as the top-level list: the caller's list remains the backing
            // store.
            this.dropped = Collections.unmodifiableList(dropped);
        }
    }

    public static final class Dropped {
        public final long count;
        public final DropReason reason;

        public Dropped(long count, DropReason reason) {
            this.count = count;
            this.reason = reason;
        }
    }

    public static final class StorageMetrics {
        public final long currentCacheSizeBytes;
        public final long maxCacheSizeBytes;

        public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
            this.currentCacheSizeBytes = currentCacheSizeBytes;
            this.maxCacheSizeBytes = maxCacheSizeBytes;
        }
    }
}
