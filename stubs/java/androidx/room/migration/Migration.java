// Stand-in for androidx.room.migration.Migration (room-runtime AAR can't be used here).
package androidx.room.migration;

import sqlite.DatabaseWrapper;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(DatabaseWrapper database);
}
