/*
 * Bundles several unrelated helpers behind three untyped fields (payload, size and delegate),
 * whose meaning depends on which constructor ran and which methods follow. As a task runner, start
 * creates a Sqflite HandlerThread and a Handler, execute posts runnables to it, and stop quits it,
 * so execute works only between start and stop. As an ImageView helper, payload holds the view and
 * delegate an optional TintInfo. The schema methods read a DatabaseConfiguration from payload and
 * an OpenDelegate from delegate. The no-argument constructor makes payload a flat name/value array
 * for add, and the encoders serialize the record in payload.
 */
package app.metrics.storage;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import common.EncoderRegistry;
import common.EncoderSet;
import common.LogDetails;
import common.LogEnvelope;
import common.LogProducer;
import common.LogRecord;

import facelog.FaceLogRecord;

import logconfig.LogFlags;

import model.Entry;

import room.OpenDelegate;

import sqlite.DatabaseWrapper;

import values.FieldValue;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.galtalor.sdk.core.metrics.data.datasource.local.db.MetricsDatabase;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

public final class MetricsDbHelper implements TaskRunner, LogProducer {
    /**
     * Role-dependent slot: an ImageView, a HandlerThread after start, the DatabaseConfiguration
     * read by migrate, a log record for the encoders, or the Object[] backing add.
     */
    public Object payload;
    /**
     * Pair count for add, thread priority for start, or the first Entry value for build.
     */
    public int size;
    /**
     * Second role-dependent slot: LogFlags for the encoders, a Handler after start, a TintInfo for
     * tinting, an OpenDelegate for the schema methods, or a Long for build.
     */
    public Object delegate;

    /**
     * Only size is set; payload and delegate stay null until a role method or a caller assigns
     * them.
     */
    public MetricsDbHelper(int size) {
        this.size = size;
    }

    /**
     * Prepares the encoder path: delegate gets fresh LogFlags and payload gets the record that the
     * encode methods fill in and serialize.
     */
    public MetricsDbHelper(LogRecord logSource, int size) {
        this.delegate = new LogFlags();
        this.payload = logSource;
        EncoderRegistry.init();
        this.size = size;
    }

    /**
     * Starts the name/value store for add: eight slots hold four pairs before the first growth.
     */
    public MetricsDbHelper() {
        this.payload = new Object[8];
        this.size = 0;
    }

    /**
     * delegate stays null here, so applyImageTint returns early until a TintInfo is assigned.
     */
    public MetricsDbHelper(ImageView imageView) {
        this.size = 0;
        this.payload = imageView;
    }

    /**
     * Deletes a database file unless the name is the in-memory marker (matched ignoring case) or
     * holds only characters at or below space. A failed delete is logged, not thrown.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (!fileName.equalsIgnoreCase(":memory:")) {
            // Trim whitespace from both ends to see whether the path is blank
            int length = fileName.length() - 1;
            int i = 0;
            boolean fromEnd = false;
            while (i <= length) {
                // Characters with code 32 or lower count as blank. The scan advances i from the
                // start until it meets a non-blank character, then pulls length in from the end.
                // Example: "  a " gives i=2 and length=2, which leaves "a".
                boolean isBlank = Intrinsics.compare(fileName.charAt(!fromEnd ? i : length), 32) <= 0;
                if (fromEnd) {
                    if (!isBlank) {
                        break;
                    } else {
                        length--;
                    }
                } else if (!isBlank) {
                    fromEnd = true;
                } else {
                    i++;
                }
            }
            // An all-blank name drives i past length, so the trimmed subsequence is empty and
            // nothing is deleted; for example, "   " ends with i=3 and length=2.
            if (fileName.subSequence(i, length + 1).toString().length() == 0) {
                return;
            }
            Log.w("SupportSQLite", "deleting the database file: ".concat(fileName));
            try {
                // SQLiteDatabase.deleteDatabase also removes the journal and related side files
                // next to the main file.
                SQLiteDatabase.deleteDatabase(new File(fileName));
            } catch (Exception e) {
                Log.w("SupportSQLite", "delete failed: ", e);
            }
        }
    }

    /**
     * Quits the looper thread and clears payload and delegate. A second call finds payload null
     * and does nothing.
     */
    @Override // db.TaskRunner
    public final void stop() {
        HandlerThread handlerThread = (HandlerThread) this.payload;
        if (handlerThread != null) {
            handlerThread.quit();
            this.payload = null;
            this.delegate = null;
        }
    }

    /**
     * Posts the task's runnable to the Handler that start placed in delegate, so tasks run one at
     * a time, in posting order, on the Sqflite thread. Calling this before start or after stop
     * fails on the null delegate.
     */
    @Override // db.TaskRunner
    public final void execute(Task task) {
        ((Handler) this.delegate).post(task.runnable);
    }

    /**
     * Re-applies the stored TintInfo to the view's current drawable using the view's drawable
     * state. fixDrawable runs first whenever a drawable exists, even when no tint is set.
     */
    public void applyImageTint() {
        Drawable drawable;
        ImageView imageView = (ImageView) this.payload;
        Drawable currentDrawable = imageView.getDrawable();
        if (currentDrawable != null) {
            DrawableUtils.fixDrawable(currentDrawable);
        }
        if (currentDrawable == null || ((TintInfo) this.delegate) == null || (drawable = currentDrawable) == null) {
            return;
        }
        ResourceManagerInternal.tintDrawable(drawable, (TintInfo) this.delegate, imageView.getDrawableState());
    }

    /**
     * Assembles an Entry from size, from payload cast to String, and from delegate unboxed as a
     * long, so delegate must already hold a Long.
     */
    public Entry build() {
        String missing = "";
        if (missing.isEmpty()) {
            return new Entry(this.size, (String) this.payload, ((Long) this.delegate).longValue());
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Reads AppCompatImageView attributes. Index 1 supplies a fallback drawable resource only when
     * the view has none, index 2 a tint list, and index 3 a tint mode. The typed array is recycled
     * even if a step throws.
     */
    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Drawable drawable;
        ImageView imageView = (ImageView) this.payload;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(imageView.getContext(), attributeSet, androidx.appcompat.R.styleable.AppCompatImageView, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), androidx.appcompat.R.styleable.AppCompatImageView, attributeSet, attributes.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            Drawable currentDrawable = imageView.getDrawable();
            TypedArray typedArray = attributes.getWrappedTypeArray();
            if (currentDrawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                // -1 stands for an absent resource. setImageDrawable is called only when the
                // lookup returns a drawable, otherwise the view keeps no drawable.
                if (resourceId != -1 && (currentDrawable = AppCompatResources.getDrawable(imageView.getContext(), resourceId)) != null) {
                    imageView.setImageDrawable(currentDrawable);
                }
                drawable = currentDrawable;
            } else {
                drawable = currentDrawable;
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                ImageViewCompat.setImageTintList(imageView, attributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // A mode value that does not parse maps to the null default passed here.
                ImageViewCompat.setImageTintMode(imageView, DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            attributes.recycle();
        }
    }

    public void configureDatabase(DatabaseWrapper database) {
    }

    /**
     * Creates the metrics table and stamps master-table row 42 with the first identity hash. count
     * is 1 only when sqlite_master had no entries besides android_metadata. A database that
     * already had entries (count 0) goes through validateSchema and is rejected if its schema does
     * not match.
     */
    public void createSchema(DatabaseWrapper database) {
        int count;
        Cursor query = database.rawQuery("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        try {
            if (query.moveToFirst() && query.getInt(0) == 0) {
                count = 1;
            } else {
                count = 0;
            }
        } catch (Throwable error) {
            // closeFinally closes the cursor and attaches any failure from close as suppressed to
            // error, while error keeps propagating. The success path closes the cursor below with
            // null, and every cursor in this class follows the same pattern.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(query, error);
            }
        }
        CloseableKt.closeFinally(query, null);
        OpenDelegate openDelegate = (OpenDelegate) this.delegate;
        // event_title and timestamp form the primary key, so two metrics with the same title and
        // timestamp collide. request_type defaults to empty text.
        database.execSQL("CREATE TABLE IF NOT EXISTS `metrics` (`event_title` TEXT NOT NULL, `event_params` TEXT NOT NULL, `event_action` TEXT NOT NULL, `event_scope` TEXT NOT NULL, `request_type` TEXT NOT NULL DEFAULT '', `timestamp` TEXT NOT NULL, `session_id` TEXT NOT NULL, `type` TEXT NOT NULL, `screen_name` TEXT, `component_name` TEXT, PRIMARY KEY(`event_title`, `timestamp`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d1d697bb70b3a632b47986e174c9b8')");
        if (count == 0) {
            ValidationResult result = OpenDelegate.validateSchema(database);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d1d697bb70b3a632b47986e174c9b8')");
        ArrayList callbacks = openDelegate.database.callbacks;
        if (callbacks == null) {
            return;
        }
        Iterator it = callbacks.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            throw new ClassCastException();
        }
    }

    /**
     * With a master table present, the stored hash must equal one of the two accepted values. A
     * missing row leaves identityHash null, which matches neither and throws. Without a master table, the
     * schema is validated and then stamped with the first hash.
     */
    public void openDatabase(DatabaseWrapper database) throws CloneNotSupportedException {
        Cursor query = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        boolean hasMasterTable = false;
        try {
            // hasMasterTable is set only when a row comes back with a non-zero first column.
            if (query.moveToFirst() && query.getInt(0) != 0) {
                hasMasterTable = true;
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(query, error);
            }
        }
        CloseableKt.closeFinally(query, null);
        if (hasMasterTable) {
            String identityHash = null;
            // Row 42 is the only row this class writes the identity hash to.
            Cursor hashQuery = database.query(new SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
            try {
                if (hashQuery.moveToFirst()) {
                    identityHash = hashQuery.getString(0);
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(hashQuery, error);
                }
            }
            CloseableKt.closeFinally(hashQuery, null);
            if (!"59d1d697bb70b3a632b47986e174c9b8".equals(identityHash) && !"86c62227167be3b08841742396d48761".equals(identityHash)) {
                throw new IllegalStateException(Intrinsics.stringPlus("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: 59d1d697bb70b3a632b47986e174c9b8, found: ", identityHash));
            }
        } else {
            ValidationResult result = OpenDelegate.validateSchema(database);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d1d697bb70b3a632b47986e174c9b8')");
        }
        // Once the hash checks pass, sets up the invalidation tracker's temporary bookkeeping
        // under the tracker's lock, at most once per tracker. A repeat call only logs.
        OpenDelegate openDelegate = (OpenDelegate) this.delegate;
        openDelegate.database.getClass();
        MetricsDatabase metricsDatabase = openDelegate.database;
        metricsDatabase.getClass();
        InvalidationTracker changeTracker = metricsDatabase.invalidationTracker;
        changeTracker.getClass();
        synchronized (changeTracker.lock) {
            if (changeTracker.initialized) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
            } else {
                // The temporary tables use memory storage, and recursive triggers are switched on
                // before syncTriggers runs against this connection.
                database.execSQL("PRAGMA temp_store = MEMORY;");
                database.execSQL("PRAGMA recursive_triggers='ON';");
                // Keeps one row per tracked table id, with an invalidated flag that starts at 0.
                database.execSQL("CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                changeTracker.syncTriggers(database);
                // Compiles the reset statement on the underlying SQLiteDatabase, so
                // database.database must be a SQLiteDatabase.
                SQLiteStatement compileStatement = ((SQLiteDatabase) database.database).compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                Intrinsics.checkNotNullExpressionValue(compileStatement, "delegate.compileStatement(sql)");
                new DatabaseWrapper(compileStatement);
                // Setting initialized inside the lock is what sends later calls into the logged
                // branch.
                changeTracker.initialized = true;
            }
        }
        ArrayList callbacks = openDelegate.database.callbacks;
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            if (it.hasNext()) {
                it.next().getClass();
                throw new ClassCastException();
            }
        }
        // Clears the configuration reference once opening has finished. A later migrate call
        // therefore sees no configuration and throws its migration-not-found error.
        this.payload = null;
    }

    /**
     * Looks for a chain of registered migrations from startVersion to endVersion. If one exists,
     * it drops the FTS sync triggers, applies the column addition per step, validates the schema
     * and restamps the hash. Otherwise, if startVersion is listed as needing no migration, it
     * drops and recreates the metrics table empty. Any other case throws.
     */
    public void migrate(DatabaseWrapper database, int startVersion, int endVersion) {
        int upgrading;
        Object migrationPath;
        DatabaseConfiguration databaseConfig = (DatabaseConfiguration) this.payload;
        OpenDelegate openDelegate = (OpenDelegate) this.delegate;
        if (databaseConfig != null) {
            RoomDatabase.MigrationContainer registry = databaseConfig.migrationContainer;
            registry.getClass();
            // Equal versions give an empty path, which still runs trigger cleanup, validation and
            // restamping below.
            if (startVersion == endVersion) {
                migrationPath = EmptyList.INSTANCE;
            } else {
                if (endVersion > startVersion) {
                    upgrading = 1;
                } else {
                    upgrading = 0;
                }
                ArrayList steps = new ArrayList();
                int current = startVersion;
                while (true) {
                    // The walk ends once current reaches or passes endVersion in the direction of
                    // travel.
                    if (upgrading != 0 ? current >= endVersion : current <= endVersion) {
                        migrationPath = steps;
                        break;
                    }
                    TreeMap treeMap = (TreeMap) ((LinkedHashMap) registry.migrationsByStart).get(Integer.valueOf(current));
                    boolean found = false;
                    if (treeMap != null) {
                        // Upgrades scan target versions from highest to lowest and take the first
                        // one in (current, endVersion], so each step jumps as far as it can.
                        // Downgrades scan in ascending order and take the first one in
                        // [endVersion, current). Example: upgrading 1 to 4 with 1→2, 1→3 and 3→4
                        // registered picks 1→3, then 3→4.
                        Iterator it = (upgrading != 0 ? treeMap.descendingKeySet() : treeMap.keySet()).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            Intrinsics.checkNotNullExpressionValue(next, "targetVersion");
                            int intValue = (Integer) next;
                            if (upgrading == 0) {
                                if (endVersion <= intValue && intValue < current) {
                                    Object step = treeMap.get(next);
                                    Intrinsics.checkNotNull(step);
                                    steps.add(step);
                                    current = intValue;
                                    found = true;
                                    break;
                                }
                            } else if (current + 1 <= intValue && intValue <= endVersion) {
                                Object step = treeMap.get(next);
                                Intrinsics.checkNotNull(step);
                                steps.add(step);
                                current = intValue;
                                found = true;
                                break;
                            }
                        }
                    }
                    // No migration path from the current version
                    if (!found) {
                        migrationPath = null;
                        break;
                    }
                }
            }
            if (migrationPath != null) {
                List triggerNames = CollectionsKt.createListBuilder();
                // All trigger names are collected before any drop, and the cursor is closed first.
                // Only names starting with room_fts_content_sync_ (case-sensitive) are dropped.
                Cursor triggerCursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (triggerCursor.moveToNext()) {
                        triggerNames.add(triggerCursor.getString(0));
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(triggerCursor, error);
                    }
                }
                CloseableKt.closeFinally(triggerCursor, null);
                ListIterator triggerIterator = CollectionsKt.build(triggerNames).listIterator(0);
                while (triggerIterator.hasNext()) {
                    String triggerName = (String) triggerIterator.next();
                    Intrinsics.checkNotNullExpressionValue(triggerName, "triggerName");
                    if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                        database.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
                    }
                }
                // Every step runs the same statement, which adds request_type with an empty
                // default so existing rows satisfy NOT NULL.
                Iterator stepIterator = ((Iterable) migrationPath).iterator();
                while (stepIterator.hasNext()) {
                    stepIterator.next().getClass();
                    database.execSQL("ALTER TABLE `metrics` ADD COLUMN `request_type` TEXT NOT NULL DEFAULT ''");
                }
                // Validation runs once, after all steps. A mismatch aborts with the expected and
                // found schema.
                ValidationResult result = OpenDelegate.validateSchema(database);
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
                }
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d1d697bb70b3a632b47986e174c9b8')");
                return;
            }
        }
        // Reached when there is no configuration or when no migration chain was found.
        DatabaseConfiguration currentConfig = (DatabaseConfiguration) this.payload;
        // migrationNotRequiredFrom lists the start versions allowed to fall back to a destructive
        // reset.
        if (currentConfig == null || !((LinkedHashSet) currentConfig.migrationNotRequiredFrom).contains(Integer.valueOf(startVersion))) {
            throw new IllegalStateException("A migration from " + startVersion + " to " + endVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        // Destructive path: every metrics row is lost, then the table and the hash row are
        // recreated as in createSchema.
        database.execSQL("DROP TABLE IF EXISTS `metrics`");
        ArrayList callbacks = openDelegate.database.callbacks;
        if (callbacks != null) {
            Iterator callbackIterator = callbacks.iterator();
            if (callbackIterator.hasNext()) {
                callbackIterator.next().getClass();
                throw new ClassCastException();
            }
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS `metrics` (`event_title` TEXT NOT NULL, `event_params` TEXT NOT NULL, `event_action` TEXT NOT NULL, `event_scope` TEXT NOT NULL, `request_type` TEXT NOT NULL DEFAULT '', `timestamp` TEXT NOT NULL, `session_id` TEXT NOT NULL, `type` TEXT NOT NULL, `screen_name` TEXT, `component_name` TEXT, PRIMARY KEY(`event_title`, `timestamp`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d1d697bb70b3a632b47986e174c9b8')");
    }

    /**
     * Appends a pair to payload, laid out as name0, value0, name1, value1 and so on, so pair k
     * sits at indices 2k and 2k+1. Growth is about 1.5 times plus one. If that is still too small,
     * capacity becomes the smallest power of two at or above required, and an overflowing capacity
     * clamps to Integer.MAX_VALUE.
     */
    public void add(String name, FieldValue value) {
        int newSize = this.size + 1;
        int required = newSize + newSize;
        Object[] entries = (Object[]) this.payload;
        if (required > entries.length) {
            int length = entries.length;
            // required turns negative only when the doubled count overflows int, and that is
            // reported instead of allocating.
            if (required < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Example: a full 8-slot array that needs 10 slots grows to 8 + 4 + 1 = 13.
            int capacity = length + (length >> 1) + 1;
            if (capacity < required) {
                int highestOneBit = Integer.highestOneBit(required - 1);
                capacity = highestOneBit + highestOneBit;
            }
            if (capacity < 0) {
                capacity = Integer.MAX_VALUE;
            }
            this.payload = Arrays.copyOf(entries, capacity);
        }
        Object[] grownEntries = (Object[]) this.payload;
        int currentSize = this.size;
        int index = currentSize + currentSize;
        grownEntries[index] = name;
        grownEntries[index + 1] = value;
        this.size = currentSize + 1;
    }

    /**
     * Serializes the face log record in payload. The shared LogFlags in delegate are forced off
     * and wrapped as the record's details, then the record is encoded inside a LogEnvelope.
     */
    public byte[] encodeLogEvents() {
        ((LogFlags) this.delegate).enabled = false;
        ((LogFlags) this.delegate).enabledState = Boolean.FALSE;
        LogDetails event = new LogDetails((LogFlags) this.delegate);
        FaceLogRecord record = (FaceLogRecord) this.payload;
        record.details = event;
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            EncoderRegistry.init();
            EncoderRegistry registry = EncoderRegistry.instance;
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                LogEnvelope envelope = new LogEnvelope(record);
                // The registry fills a fresh EncoderSet, and the encoding set is built from copies
                // of its two maps and its fallback encoder.
                EncoderSet encoderConfig = new EncoderSet();
                registry.configure(encoderConfig);
                return new EncoderSet(new HashMap(encoderConfig.encoders), new HashMap(encoderConfig.valueEncoders), encoderConfig.fallbackEncoder).encode(envelope);
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Same steps as encodeLogEvents, but payload is cast to LogRecord. Both methods overwrite the
     * record's details and change the shared LogFlags.
     */
    public byte[] encodeLogEntries() {
        ((LogFlags) this.delegate).enabled = false;
        ((LogFlags) this.delegate).enabledState = Boolean.FALSE;
        LogDetails details = new LogDetails((LogFlags) this.delegate);
        LogRecord record = (LogRecord) this.payload;
        record.details = details;
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            EncoderRegistry.init();
            EncoderRegistry registry = EncoderRegistry.instance;
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                LogEnvelope envelope = new LogEnvelope(record);
                EncoderSet encoderSet = new EncoderSet();
                registry.configure(encoderSet);
                return new EncoderSet(new HashMap(encoderSet.encoders), new HashMap(encoderSet.valueEncoders), encoderSet.fallbackEncoder).encode(envelope);
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * Must run before execute. It stores the new thread in payload, starts it, and only then
     * builds the Handler, because getLooper waits for a started thread's looper to exist.
     */
    @Override // db.TaskRunner
    public final void start() {
        // size is passed as the thread's priority value.
        int priority = this.size;
        HandlerThread handlerThread = new HandlerThread("Sqflite", priority);
        this.payload = handlerThread;
        handlerThread.start();
        this.delegate = new Handler(((HandlerThread) this.payload).getLooper());
    }

    /**
     * Ignores both arguments, so every field keeps its default and size stays 0.
     */
    public MetricsDbHelper(int first, int second) {
    }

}
