// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper as implemented by FrameworkSQLiteOpenHelper (app.sqlite.FrameworkOpenHelper).
package app.db;

import app.sqlite.DatabaseOpenHelper;
import app.sqlite.FrameworkOpenHelper;
import app.storage.DatabaseSpec;
import sqlite.DatabaseWrapper;

public interface SupportOpenHelper extends sqlite.SupportOpenHelper, DatabaseSpec {
    @Override
    default String getDatabaseName() {
        return getName();
    }

    @Override
    default DatabaseWrapper getWritableDatabase() {
        return openHelper().getSupportDatabase(true);
    }

    @Override
    default DatabaseWrapper getReadableDatabase() {
        return openHelper().getSupportDatabase(false);
    }

    /** The framework helper, created on first use by the lazy FrameworkOpenHelper holds. */
    default DatabaseOpenHelper openHelper() {
        return (DatabaseOpenHelper) ((FrameworkOpenHelper) this).openHelper.a();
    }
}
