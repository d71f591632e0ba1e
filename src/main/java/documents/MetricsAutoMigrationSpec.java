/*
 * Auto-migration of the metrics database from version 1 to 2: adds the request_type column with
 * an empty default to the existing rows.
 */
package documents;

import androidx.room.migration.Migration;

import sqlite.DatabaseWrapper;

public final class MetricsAutoMigrationSpec extends Migration {
    public MetricsAutoMigrationSpec() {
        super(1, 2);
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        database.execSQL("ALTER TABLE `metrics` ADD COLUMN `request_type` TEXT NOT NULL DEFAULT ''");
    }
}
