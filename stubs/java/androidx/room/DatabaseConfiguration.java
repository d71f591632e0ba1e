// Stand-in for androidx.room.DatabaseConfiguration (room-runtime AAR can't be used here).
package androidx.room;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    // Start versions from which a missing migration may drop and recreate the tables.
    public final LinkedHashSet<Integer> migrationNotRequiredFrom;
    public final List<Object> callbacks;
    public final boolean writeAheadLogging;

    public DatabaseConfiguration(Context context, String name, RoomDatabase.MigrationContainer migrationContainer,
                                 LinkedHashSet<Integer> migrationNotRequiredFrom, List<Object> callbacks, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
        this.callbacks = callbacks != null ? callbacks : new ArrayList<>();
        this.writeAheadLogging = writeAheadLogging;
    }
}
