/*
 * Builds a ClientMetrics report from an event-store cursor of dropped-event rows. apply groups
 * each row's count and reason under its log source in the shared map, then adds one SourceMetrics
 * per source to the builder. It then sets a time window from the last metrics upload to now, the
 * store size against its configured limit, and the app namespace, and builds the report. Only kind
 * 5 is handled; any other kind throws.
 */
package app.callbacks;

import android.database.Cursor;

import app.messaging.MetricsBuilder;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import app.persistence.EventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Cursor readers of the event store; kind 5 turns log_event_dropped rows into ClientMetrics. */
public final class StoreCursorCallback {
    public final EventStore store;
    /**
     * The map is passed in, not created here, so entries already in it are reported along with the
     * cursor's rows.
     */
    public final HashMap<String, List<ClientMetrics.Dropped>> metricsBySource;
    public final MetricsBuilder builder;
    public final int kind;

    public StoreCursorCallback(EventStore store, HashMap<String, List<ClientMetrics.Dropped>> metricsBySource, MetricsBuilder builder, int kind) {
        this.store = store;
        this.metricsBySource = metricsBySource;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        if (kind != 5) {
            throw new IllegalStateException("Unknown cursor reader " + kind);
        }
        // Rows are (log_source, reason, events_dropped_count).
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            DropReason reason = DropReason.fromNumber(cursor.getInt(1));
            // Two rows with the same source, such as (a, 1, 3) and (a, 2, 5), end up as one list
            // of two Dropped entries under a.
            List<ClientMetrics.Dropped> dropped = metricsBySource.get(logSource);
            if (dropped == null) {
                dropped = new ArrayList<>();
                metricsBySource.put(logSource, dropped);
            }
            dropped.add(new ClientMetrics.Dropped(cursor.getLong(2), reason));
        }
        for (Map.Entry<String, List<ClientMetrics.Dropped>> entry : metricsBySource.entrySet()) {
            builder.logSourceMetrics.add(new ClientMetrics.SourceMetrics(entry.getKey(), entry.getValue()));
        }
        builder.timeWindow = new ClientMetrics.TimeWindow(store.lastMetricsUploadMs(), store.clock.getTime());
        builder.globalMetrics = new ClientMetrics.StorageMetrics(store.sizeInBytes(), store.config.maxStorageSizeInBytes);
        builder.appNamespace = store.packageName;
        return builder.build();
    }
}
