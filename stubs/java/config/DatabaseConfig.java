// Stand-in for androidx.room.DatabaseConfiguration (room-runtime AAR can't be used here).
package config;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import migration.MigrationRegistry;

public class DatabaseConfig {
    public final Context context;
    public final String name;
    public final MigrationRegistry migrationRegistry;
    // Start versions from which a missing migration may drop and recreate the tables.
    public final LinkedHashSet<Integer> destructiveVersions;
    public final List<Object> callbacks;
    public final boolean writeAheadLogging;

    public DatabaseConfig(Context context, String name, MigrationRegistry migrationRegistry,
                          LinkedHashSet<Integer> destructiveVersions, List<Object> callbacks, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.migrationRegistry = migrationRegistry;
        this.destructiveVersions = destructiveVersions;
        this.callbacks = callbacks != null ? callbacks : new ArrayList<>();
        this.writeAheadLogging = writeAheadLogging;
    }
}
