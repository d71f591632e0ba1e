/*
 * Room open delegate generated for MetricsDatabase: holds the database it opens for, and checks
 * the stored `metrics` table against the version 2 schema (columns, types, nullability, primary
 * key order, defaults, and no extra indices).
 */
package room;

import android.database.Cursor;

import co.galtalor.sdk.core.metrics.data.datasource.local.db.MetricsDatabase_Impl;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import androidx.room.RoomOpenHelper.ValidationResult;

import sqlite.DatabaseWrapper;

public class OpenDelegate {
    /**
     * Schema version this delegate was built for; SchemaCallback passes 2.
     */
    public final int version;
    public final MetricsDatabase_Impl database;

    public OpenDelegate(int version, MetricsDatabase_Impl database) {
        this.version = version;
        this.database = database;
    }

    /**
     * Describes each column as a string keyed by column name and compares two sorted maps, so
     * stored column order does not matter, while any added, missing or differing column makes them
     * unequal.
     */
    public static ValidationResult validateSchema(DatabaseWrapper db) {
        TreeMap<String, String> expected = new TreeMap<>();
        // Primary-key positions 1 and 2 put event_title then timestamp into a composite key; 0
        // means the column is not in the key.
        expected.put("event_title", column("TEXT", true, 1, null));
        expected.put("event_params", column("TEXT", true, 0, null));
        expected.put("event_action", column("TEXT", true, 0, null));
        expected.put("event_scope", column("TEXT", true, 0, null));
        expected.put("request_type", column("TEXT", true, 0, "''"));
        expected.put("timestamp", column("TEXT", true, 2, null));
        expected.put("session_id", column("TEXT", true, 0, null));
        expected.put("type", column("TEXT", true, 0, null));
        // screen_name and component_name are the only columns allowed to be null.
        expected.put("screen_name", column("TEXT", false, 0, null));
        expected.put("component_name", column("TEXT", false, 0, null));

        TreeMap<String, String> found = new TreeMap<>();
        Cursor columns = db.rawQuery("PRAGMA table_info(`metrics`)");
        try {
            while (columns.moveToNext()) {
                String name = columns.getString(columns.getColumnIndexOrThrow("name"));
                // For a column the entity lacks, declared is null and the stored default is read;
                // the extra key alone already makes the maps differ.
                String declared = expected.get(name);
                // A default is only compared where the entity declares one.
                String defaultValue = declared != null && declared.endsWith("default=null}") ? null
                        : columns.getString(columns.getColumnIndexOrThrow("dflt_value"));
                // The declared type is reduced to its affinity, so VARCHAR(20) and TEXT both
                // become TEXT and compare equal.
                found.put(name, column(columns.getString(columns.getColumnIndexOrThrow("type")),
                        columns.getInt(columns.getColumnIndexOrThrow("notnull")) != 0,
                        columns.getInt(columns.getColumnIndexOrThrow("pk")), defaultValue));
            }
        } finally {
            columns.close();
        }
        int createdIndices = 0;
        Cursor indices = db.rawQuery("PRAGMA index_list(`metrics`)");
        try {
            int origin = indices.getColumnIndex("origin");
            while (indices.moveToNext()) {
                // Only origin c, an index made by CREATE INDEX, is counted; indices SQLite builds
                // for the primary key or a unique constraint are ignored. Without an origin column
                // every index counts.
                if (origin < 0 || "c".equals(indices.getString(origin))) {
                    createdIndices++;
                }
            }
        } finally {
            indices.close();
        }
        // The table must match exactly and carry no created index; the expected side of the
        // message always shows 0 indices.
        if (!expected.equals(found) || createdIndices != 0) {
            return new ValidationResult(false, "metrics.\n Expected:\n" + describe(expected, 0) + "\n Found:\n" + describe(found, createdIndices));
        }
        return new ValidationResult(true, null);
    }

    /**
     * Example: column("TEXT", true, 1, null) gives {affinity=TEXT, notNull=true,
     * primaryKeyPosition=1, default=null}. The default comes last, which the default=null} suffix
     * check in validateSchema relies on.
     */
    private static String column(String type, boolean notNull, int primaryKeyPosition, String defaultValue) {
        return "{affinity=" + affinity(type) + ", notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", default=" + defaultValue + "}";
    }

    // SQLite type affinity rules (section 3.1 of the SQLite datatype documentation).
    private static String affinity(String type) {
        // A null declared type gets BLOB affinity, as an empty one does below.
        if (type == null) {
            return "BLOB";
        }
        // The rules apply in order and the first match wins, so FLOATING POINT is INTEGER because
        // POINT contains INT.
        String t = type.toUpperCase(Locale.US);
        if (t.contains("INT")) {
            return "INTEGER";
        }
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
            return "TEXT";
        }
        if (t.isEmpty() || t.contains("BLOB")) {
            return "BLOB";
        }
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
            return "REAL";
        }
        // Anything else, such as DECIMAL or DATE, falls to NUMERIC.
        return "NUMERIC";
    }

    private static String describe(Map<String, String> columns, int indices) {
        return "TableInfo{name='metrics', columns=" + columns + ", indices=" + indices + "}";
    }
}
