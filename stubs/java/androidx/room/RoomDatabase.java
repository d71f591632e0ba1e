// Stand-in for androidx.room.RoomDatabase, of which only MigrationContainer is used (room-runtime AAR can't be used here).
package androidx.room;

import androidx.room.migration.Migration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the library, this RoomDatabase holds no open helper, queries or transactions;
 * MigrationContainer keeps migrations but has no path search between versions.
 */
public abstract class RoomDatabase {
    public static class MigrationContainer {
        // start version -> (end version -> migration)
        public final LinkedHashMap<Integer, TreeMap<Integer, Migration>> migrationsByStart = new LinkedHashMap<>();

        public void addMigrations(Migration... migrations) {
            for (Migration migration : migrations) {
                TreeMap<Integer, Migration> targets = migrationsByStart.get(migration.startVersion);
                if (targets == null) {
                    targets = new TreeMap<>();
                    migrationsByStart.put(migration.startVersion, targets);
                }
                if (targets.containsKey(migration.endVersion)) {
                    android.util.Log.w("ROOM", "Overriding migration " + targets.get(migration.endVersion) + " with " + migration);
                }
                targets.put(migration.endVersion, migration);
            }
        }

        public boolean contains(int startVersion, int endVersion) {
            Map<Integer, Migration> targets = migrationsByStart.get(startVersion);
            return targets != null && targets.containsKey(endVersion);
        }
    }
}
