// Stand-in for androidx.room.InvalidationTracker (room-runtime AAR can't be used here).
package androidx.room;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import sqlite.DatabaseWrapper;

public class InvalidationTracker {
    private static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};

    public final Object database;
    public final Object lock = new Object();
    public boolean initialized;
    // lower-case table name -> id in room_table_modification_log
    public final LinkedHashMap<String, Integer> tableIdLookup = new LinkedHashMap<>();
    public final String[] tablesNames;
    public final Map<String, Set<String>> viewTables;

    public InvalidationTracker(Object database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.viewTables = viewTables;
        this.tablesNames = new String[tableNames.length];
        for (int id = 0; id < tableNames.length; id++) {
            String name = tableNames[id].toLowerCase(Locale.US);
            tableIdLookup.put(name, id);
            String shadow = shadowTablesMap.get(tableNames[id]);
            tablesNames[id] = shadow != null ? shadow.toLowerCase(Locale.US) : name;
        }
    }

    /** Registers every tracked table in the modification log and installs its change triggers. */
    public void syncTriggers(DatabaseWrapper database) {
        // Unlike the library, which installs triggers only for tables that have an observer and
        // drops them when none is left, this installs them for every table and never removes any;
        // nothing here notifies observers.
        database.beginTransaction();
        try {
            for (int id = 0; id < tablesNames.length; id++) {
                database.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", new Object[]{id});
                for (String trigger : TRIGGERS) {
                    database.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tablesNames[id] + "_" + trigger
                            + "` AFTER " + trigger + " ON `" + tablesNames[id] + "` BEGIN UPDATE room_table_modification_log"
                            + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
