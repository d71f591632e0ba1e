/*
 * Checks that the Room metrics database, opened under Robolectric on the file "metrics-db", builds
 * a ten-column metrics table at version 2, migrates a version 1 file that lacks request_type, and
 * refuses a file whose stored identity hash it does not expect. setUp stores the application
 * shared by every helper. createFile writes a raw version 1 schema with one row, a chosen version
 * and a chosen identity hash. Each test that uses createFile must close that raw handle before
 * open() hands the file to Room.
 */
package co.galtalor.sdk.core.metrics.data.datasource.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.DatabaseWrapper;

@RunWith(RobolectricTestRunner.class)
public class MetricsDatabaseTest {
    /**
     * The version 1 schema has nine columns and no request_type; the current schema adds that
     * column, which is why the built table has ten.
     */
    private static final String VERSION_1_TABLE = "CREATE TABLE `metrics` (`event_title` TEXT NOT NULL, `event_params` TEXT NOT NULL, `event_action` TEXT NOT NULL, `event_scope` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `session_id` TEXT NOT NULL, `type` TEXT NOT NULL, `screen_name` TEXT, `component_name` TEXT, PRIMARY KEY(`event_title`, `timestamp`))";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new Room instance on the same file name, so a later call reopens whatever
     * an earlier call or createFile left on disk.
     */
    private MetricsDatabase open() {
        return Room.databaseBuilder(app, MetricsDatabase.class, "metrics-db").build();
    }

    private static List<String> columns(DatabaseWrapper db) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`metrics`)");
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /**
     * Returns the first column of the first row as text, or null when the query yields no rows.
     */
    private static String single(DatabaseWrapper db, String sql) {
        Cursor cursor = db.rawQuery(sql);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The 'opened' row lets the migration test see what an existing row gets in the new column.
     * The hash stored in the row with id 42 is what Room compares with its expected hash when the
     * file is opened.
     */
    private SQLiteDatabase createFile(int version, String identityHash) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("metrics-db"), null);
        db.execSQL(VERSION_1_TABLE);
        db.execSQL("INSERT INTO metrics VALUES('opened', '{}', 'tap', 'sdk', '2024-01-01', 's1', 'event', NULL, NULL)");
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table VALUES(42, ?)", new Object[] {identityHash});
        db.setVersion(version);
        return db;
    }

    @Test
    public void buildCreatesTheMetricsTableAndReopens() {
        MetricsDatabase database = open();
        // Asking for the writable database is the step that opens the file and creates the schema;
        // building the instance alone does not open it.
        DatabaseWrapper db = database.getOpenHelper().getWritableDatabase();
        assertTrue(database.getOpenHelper() instanceof app.sqlite.FrameworkOpenHelper);
        assertTrue(columns(db).contains("request_type"));
        assertEquals(10, columns(db).size());
        assertEquals("59d1d697bb70b3a632b47986e174c9b8", single(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
        assertEquals(2, db.getVersion());
        // Leaves screen_name, component_name and request_type out, so the insert depends on those
        // columns accepting null or having a default.
        db.execSQL("INSERT INTO metrics (event_title, event_params, event_action, event_scope, timestamp, session_id, type) VALUES('a', '{}', 'tap', 'sdk', 't', 's', 'e')");
        // The tracker's triggers log changes of the metrics table (its temp table lives on the writing connection).
        db.beginTransaction();
        try {
            assertEquals("1", single(db, "SELECT invalidated FROM room_table_modification_log WHERE table_id = 0"));
        } finally {
            db.endTransaction();
        }
        // Closing the helper before reopening makes the second instance read the row back from the
        // file rather than through the first connection.
        database.getOpenHelper().close();

        DatabaseWrapper reopened = open().getOpenHelper().getWritableDatabase();
        assertEquals("a", single(reopened, "SELECT event_title FROM metrics"));
    }

    @Test
    public void versionOneFileIsMigrated() {
        // The file carries a version 1 hash, so opening it at version 2 runs the 1 to 2 migration.
        createFile(1, "86c62227167be3b08841742396d48761").close();

        DatabaseWrapper db = open().getOpenHelper().getWritableDatabase();

        assertEquals(2, db.getVersion());
        // The row that existed before the migration reads back as an empty string, so the
        // migration fills request_type with '' for old rows.
        assertEquals("", single(db, "SELECT request_type FROM metrics WHERE event_title = 'opened'"));
        assertEquals("59d1d697bb70b3a632b47986e174c9b8", single(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
    }

    @Test
    public void unknownIdentityHashIsRejected() {
        // Version 2 plus the request_type column added next make the file match the current schema
        // in every respect but the stored hash.
        SQLiteDatabase file = createFile(2, "0123456789abcdef0123456789abcdef");
        file.execSQL("ALTER TABLE `metrics` ADD COLUMN `request_type` TEXT NOT NULL DEFAULT ''");
        file.close();
        try {
            open();
            fail("opened a database with another schema");
        } catch (IllegalStateException e) {
            // Room names the stored hash after "found: " in its IllegalStateException message,
            // which is how the test checks the right file was refused.
            assertTrue(e.getMessage(), e.getMessage().contains("found: 0123456789abcdef0123456789abcdef"));
        }
    }
}
