// Stand-in for androidx.room.InvalidationTracker under its obfuscated name (see tracking.ChangeTracker).
package t0;

import java.util.Map;
import java.util.Set;

import tracking.ChangeTracker;

public class g_2 extends ChangeTracker {
    public g_2(Object database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
