/*
 * Keeps events waiting for upload in SQLite. A transport_contexts row identifies a backend,
 * priority and extras, and events hang off it with their metadata in event_metadata. Foreign keys
 * with ON DELETE CASCADE remove metadata together with its event and events together with their
 * context. persist refuses events when the store is full or a payload is too large. loadBatch
 * returns the oldest events of a context, and recordSuccess or recordFailure then delete them or
 * count an attempt, with events at MAX_RETRIES removed. Drop counts accumulate per log source and
 * reason in log_event_dropped. These operations run in runCriticalSection, which retries taking
 * the transaction until a timeout.
 */
package app.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Base64;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import app.callbacks.StoreCursorCallback;
import app.metrics.DropReason;
import app.priority.PriorityMapper;
import app.queries.QueryFunction;
import app.store.EventLog;
import app.sync.GuardedWork;
import synchronization.SynchronizationGuard;
import persistence.HealthMetricsStore;
import timing.UptimeClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite store of the events waiting for upload, grouped by transport context, with the counts of
 * dropped events. Every change runs inside the store's critical section (one transaction).
 */
public class EventStore implements EventLog, SynchronizationGuard, HealthMetricsStore {
    public static final String DB_NAME = "com.google.android.datatransport.events";
    // An event that failed this many uploads is dropped as MAX_RETRIES_REACHED.
    static final int MAX_RETRIES = 16;

    /**
     * Version 1 schema. onUpgrade drops every table, so any version change also discards stored
     * events and drop counts.
     */
    private static final String[] CREATE = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL DEFAULT 0, payload_encoding TEXT, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
        "CREATE INDEX events_backend_id on events(context_id)",
        "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))",
        "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
    };
    /**
     * Children go first (metadata, then events, then contexts), so no remaining table still points
     * at one already dropped.
     */
    private static final String[] DROP = {
        "DROP TABLE IF EXISTS event_metadata", "DROP TABLE IF EXISTS events", "DROP TABLE IF EXISTS transport_contexts",
        "DROP TABLE IF EXISTS log_event_dropped", "DROP TABLE IF EXISTS global_log_event_state",
    };

    public final WallTimeClock clock;
    public final UptimeClock uptimeClock;
    public final Config config;
    public final String packageName;
    private final SQLiteOpenHelper helper;

    /**
     * The helper is only created here; the database file is not opened until the first getDb call.
     */
    public EventStore(Context context, String databaseName, WallTimeClock clock, UptimeClock uptimeClock, Config config) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.packageName = context.getPackageName();
        // The version is fixed at 1. Any other stored version runs onUpgrade or onDowngrade, and
        // both rebuild the schema empty.
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off on each new connection, so enabling them here is
                // what makes the ON DELETE CASCADE clauses take effect.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
                // The first metrics window starts when the store is created.
                db.execSQL("INSERT INTO global_log_event_state VALUES(?)", new Object[] {clock.getTime()});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (String sql : DROP) {
                    db.execSQL(sql);
                }
                // Recreating the tables also resets the metrics window start to the current wall
                // time.
                onCreate(db);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    public SQLiteDatabase getDb() {
        // getWritableDatabase opens the database on first use, running onConfigure and onCreate or
        // onUpgrade at that point, and returns the cached instance afterwards.
        return helper.getWritableDatabase();
    }

    public void close() {
        // Closes the open database; a later getDb opens it again.
        helper.close();
    }

    /** Hands the cursor to the callback and closes it whatever the callback does. */
    public static Object readCursor(Cursor cursor, StoreCursorCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public Object runCriticalSection(GuardedWork work) {
        SQLiteDatabase database = getDb();
        // With the default 10000 ms timeout and the 50 ms sleep below, a locked database is
        // retried about 200 times before the exception is rethrown.
        long giveUpAt = uptimeClock.getTime() + config.criticalSectionEnterTimeoutMs;
        while (true) {
            try {
                // Only entering the transaction is retried; a lock error inside the work
                // propagates at once.
                database.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                // Past the timeout the lock failure reaches the caller.
                if (uptimeClock.getTime() >= giveUpAt) {
                    throw e;
                }
                SystemClock.sleep(50);
            }
        }
        try {
            // If work throws, the transaction is never marked successful and endTransaction rolls
            // it back, so a failed operation leaves no partial rows.
            Object result = work.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public Object inTransaction(QueryFunction query) {
        // Runs an arbitrary query against the writable database under the same transaction guard.
        return runCriticalSection(() -> query.apply(getDb()));
    }

    @Override
    public PersistedEvent persist(TransportContext transportContext, EventInternal event) {
        // insert returns null for a refused event, and persist then returns null instead of a
        // PersistedEvent. The refusal has already been counted as a drop.
        Long eventId = (Long) runCriticalSection(() -> insert(transportContext, event));
        return eventId == null ? null : new PersistedEvent(eventId, transportContext, event);
    }

    /**
     * Runs inside persist's transaction, so the checks, context creation and inserts commit
     * together or not at all.
     */
    private Long insert(TransportContext transportContext, EventInternal event) {
        // Size is counted in whole pages, so the check compares page_count times page size against
        // the limit, 10485760 bytes by default, before this row is added.
        if (sizeInBytes() >= config.maxStorageSizeInBytes) {
            // recordDropped opens its own critical section. It nests inside the one persist holds,
            // because Android SQLite transactions on the same thread can nest.
            recordDropped(1, DropReason.CACHE_FULL, event.transportName);
            return null;
        }
        // The default limit is 80 * 1024 = 81920 bytes, and a payload of exactly that length is
        // still stored.
        if (event.payload.length > config.maxBlobByteSizePerRow) {
            recordDropped(1, DropReason.PAYLOAD_TOO_BIG, event.transportName);
            return null;
        }
        SQLiteDatabase database = getDb();
        Long contextId = contextId(database, transportContext);
        // A context row is created on first use and found again by contextId later.
        // next_request_ms starts at 0.
        if (contextId == null) {
            ContentValues context = new ContentValues();
            context.put("backend_name", transportContext.backendName);
            context.put("priority", PriorityMapper.toValue(transportContext.priority));
            context.put("next_request_ms", 0);
            context.put("extras", encodeExtras(transportContext.extras));
            contextId = database.insert("transport_contexts", null, context);
        }
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.transportName);
        values.put("timestamp_ms", event.eventMillis);
        values.put("uptime_ms", event.uptimeMillis);
        values.put("payload_encoding", event.encoding);
        values.put("code", event.code);
        values.put("num_attempts", 0);
        values.put("payload", event.payload);
        long eventId = database.insert("events", null, values);
        // Each metadata entry becomes its own row, keyed by the new event id. loadBatch folds
        // these rows back into one map per event.
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues metadata = new ContentValues();
            metadata.put("event_id", eventId);
            metadata.put("name", entry.getKey());
            metadata.put("value", entry.getValue());
            database.insert("event_metadata", null, metadata);
        }
        return eventId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PersistedEvent> loadBatch(TransportContext transportContext) {
        return (List<PersistedEvent>) runCriticalSection(() -> {
            SQLiteDatabase database = getDb();
            List<PersistedEvent> events = new ArrayList<>();
            Long contextId = contextId(database, transportContext);
            if (contextId == null) {
                return events;
            }
            // Ordered by _id and limited to loadBatchSize, 200 by default, so each call returns
            // the oldest stored events of this context and leaves the rest for later batches.
            Cursor cursor = database.query("events",
                    new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"},
                    "context_id = ?", new String[] {contextId.toString()}, null, null, "_id",
                    String.valueOf(config.loadBatchSize));
            // Rows are gathered and the cursor closed before the metadata query runs. The
            // LinkedHashMap keeps the _id order for the result.
            Map<Long, Object[]> rows = new LinkedHashMap<>();
            try {
                while (cursor.moveToNext()) {
                    // code is a nullable column, so isNull is checked first, keeping a SQL NULL as
                    // null instead of a number.
                    rows.put(cursor.getLong(0), new Object[] {cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                            cursor.getString(4), cursor.getBlob(5), cursor.isNull(6) ? null : cursor.getInt(6)});
                }
            } finally {
                cursor.close();
            }
            Map<Long, Map<String, String>> metadata = loadMetadata(database, rows.keySet());
            for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
                Object[] r = row.getValue();
                // Events without metadata rows get an empty map.
                Map<String, String> eventMetadata = metadata.get(row.getKey());
                // The constructor order differs from the column order: transport name, code,
                // encoding, payload, wall time, uptime, metadata.
                EventInternal event = new EventInternal((String) r[0], (Integer) r[5], (String) r[3], (byte[]) r[4], (Long) r[1], (Long) r[2],
                        eventMetadata == null ? new HashMap<>() : eventMetadata);
                events.add(new PersistedEvent(row.getKey(), transportContext, event));
            }
            return events;
        });
    }

    /**
     * Loads the metadata of every given event with one IN query, grouping rows by event_id.
     */
    private Map<Long, Map<String, String>> loadMetadata(SQLiteDatabase database, Iterable<Long> eventIds) {
        Map<Long, Map<String, String>> metadata = new HashMap<>();
        String[] args = idArgs(eventIds);
        // An empty id list returns an empty map without touching the database.
        if (args.length == 0) {
            return metadata;
        }
        // One placeholder per id; for example, three ids give "event_id IN (?, ?, ?)".
        Cursor cursor = database.query("event_metadata", new String[] {"event_id", "name", "value"},
                "event_id IN (" + placeholders(args.length) + ")", args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Map<String, String> values = metadata.get(cursor.getLong(0));
                if (values == null) {
                    values = new HashMap<>();
                    metadata.put(cursor.getLong(0), values);
                }
                values.put(cursor.getString(1), cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        return metadata;
    }

    @Override
    public void recordSuccess(Iterable<PersistedEvent> events) {
        // Acknowledged events are deleted, and their metadata goes with them through the cascade.
        // An empty batch skips the transaction entirely.
        String[] args = idArgs(eventIds(events));
        if (args.length == 0) {
            return;
        }
        runCriticalSection(() -> getDb().delete("events", "_id IN (" + placeholders(args.length) + ")", args));
    }

    @Override
    public void recordFailure(Iterable<PersistedEvent> events) {
        String[] args = idArgs(eventIds(events));
        if (args.length == 0) {
            return;
        }
        runCriticalSection(() -> {
            SQLiteDatabase database = getDb();
            // Each event of the failed batch gets one more attempt.
            database.execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id IN (" + placeholders(args.length) + ")",
                    args);
            String[] limit = {String.valueOf(MAX_RETRIES)};
            // The count covers every event in the table at or past the limit, not only this batch.
            // It is grouped by transport name, so each log source's drop count grows by its own
            // number.
            Cursor cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= ? GROUP BY transport_name", limit);
            try {
                while (cursor.moveToNext()) {
                    recordDropped(cursor.getInt(0), DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
            // Deleting after counting, in the same transaction, keeps counts and deletions
            // matched. For example, an event failing its 16th upload reaches num_attempts 16 and
            // is counted as MAX_RETRIES_REACHED, then removed.
            return database.delete("events", "num_attempts >= ?", limit);
        });
    }

    @Override
    public boolean hasPendingEventsFor(TransportContext transportContext) {
        // Without a context row, no event of that context was ever stored.
        return (Boolean) runCriticalSection(() -> {
            SQLiteDatabase database = getDb();
            Long contextId = contextId(database, transportContext);
            return contextId != null
                    && DatabaseUtils.queryNumEntries(database, "events", "context_id = ?", new String[] {contextId.toString()}) > 0;
        });
    }

    @Override
    public long getNextCallTime(TransportContext transportContext) {
        return (Long) runCriticalSection(() -> {
            SQLiteDatabase database = getDb();
            Long contextId = contextId(database, transportContext);
            // An unknown context reads as 0, the same value a new context row starts with.
            if (contextId == null) {
                return 0L;
            }
            return DatabaseUtils.longForQuery(database, "SELECT next_request_ms FROM transport_contexts WHERE _id = ?",
                    new String[] {contextId.toString()});
        });
    }

    @Override
    public void recordNextCallTime(TransportContext transportContext, long timestampMs) {
        // Creates the context row when it is missing, so a wait time can be recorded before any
        // event of that context is stored.
        runCriticalSection(() -> {
            SQLiteDatabase database = getDb();
            ContentValues values = new ContentValues();
            values.put("next_request_ms", timestampMs);
            Long contextId = contextId(database, transportContext);
            if (contextId != null) {
                database.update("transport_contexts", values, "_id = ?", new String[] {contextId.toString()});
            } else {
                values.put("backend_name", transportContext.backendName);
                values.put("priority", PriorityMapper.toValue(transportContext.priority));
                values.put("extras", encodeExtras(transportContext.extras));
                database.insert("transport_contexts", null, values);
            }
            return null;
        });
    }

    @Override
    public void recordDropped(long count, DropReason reason, String logSource) {
        // Works as an upsert keyed by source and reason. For example, dropping 2 and then 3
        // CACHE_FULL events of one source leaves a single row with count 5.
        runCriticalSection(() -> {
            SQLiteDatabase database = getDb();
            // Reasons are stored as DropReason.number, and DropReason.fromNumber maps them back.
            String[] key = {logSource, String.valueOf(reason.number)};
            if (DatabaseUtils.queryNumEntries(database, "log_event_dropped", "log_source = ? AND reason = ?", key) == 0) {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            } else {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[] {count, logSource, reason.number});
            }
            return null;
        });
    }

    /** Start of the current client-metrics window: the last metrics upload, or the store's creation. */
    public long lastMetricsUploadMs() {
        // Reads the one row inserted when the tables were created.
        return DatabaseUtils.longForQuery(getDb(), "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null);
    }

    public long sizeInBytes() {
        SQLiteDatabase database = getDb();
        // page_count includes free pages, so deleting events does not lower this figure until the
        // file itself shrinks.
        return DatabaseUtils.longForQuery(database, "PRAGMA page_count", null) * database.getPageSize();
    }

    private static Long contextId(SQLiteDatabase database, TransportContext transportContext) {
        String extras = encodeExtras(transportContext.extras);
        // Matches backend name, mapped priority and Base64 extras exactly. Null extras need IS
        // NULL, because "= ?" never matches NULL in SQL.
        String selection = "backend_name = ? AND priority = ? AND " + (extras == null ? "extras IS NULL" : "extras = ?");
        String[] args = extras == null
                ? new String[] {transportContext.backendName, String.valueOf(PriorityMapper.toValue(transportContext.priority))}
                : new String[] {transportContext.backendName, String.valueOf(PriorityMapper.toValue(transportContext.priority)), extras};
        Cursor cursor = database.query("transport_contexts", new String[] {"_id"}, selection, args, null, null, null);
        try {
            // When several rows match, the first one the cursor returns is used.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Extras are kept as Base64 text with default flags, the form the active-contexts query decodes.
    private static String encodeExtras(byte[] extras) {
        return extras == null ? null : Base64.encodeToString(extras, Base64.DEFAULT);
    }

    private static List<Long> eventIds(Iterable<PersistedEvent> events) {
        List<Long> ids = new ArrayList<>();
        for (PersistedEvent event : events) {
            ids.add(event.eventId);
        }
        return ids;
    }

    private static String[] idArgs(Iterable<Long> ids) {
        List<String> args = new ArrayList<>();
        for (Long id : ids) {
            args.add(id.toString());
        }
        return args.toArray(new String[0]);
    }

    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.toString();
    }

    /** Limits of the store. */
    public static final class Config {
        /**
         * The defaults are 10 MiB (10485760 bytes) of storage, 200 events per batch, 10000 ms to
         * enter a critical section, 7 days (604800000 ms) of age, and 80 KiB (81920 bytes) per
         * payload.
         */
        public static final Config DEFAULT = new Config(10 * 1024 * 1024L, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

        public final long maxStorageSizeInBytes;
        public final int loadBatchSize;
        /**
         * Milliseconds, measured on the uptime clock, during which runCriticalSection keeps
         * retrying a locked database.
         */
        public final int criticalSectionEnterTimeoutMs;
        // Events older than this are dropped as MESSAGE_TOO_OLD.
        public final long cleanUpAgeMillis;
        public final int maxBlobByteSizePerRow;

        public Config(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long cleanUpAgeMillis,
                int maxBlobByteSizePerRow) {
            this.maxStorageSizeInBytes = maxStorageSizeInBytes;
            this.loadBatchSize = loadBatchSize;
            this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
            this.cleanUpAgeMillis = cleanUpAgeMillis;
            this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
        }
    }
}
