// Stand-in for the configuration side of androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper, which app.sqlite.FrameworkOpenHelper is.
package app.storage;

import android.app.Application;

import app.metrics.storage.MetricsDbHelper;
import app.sqlite.FrameworkOpenHelper;

public interface DatabaseSpec {
    default Application getApplication() {
        return ((FrameworkOpenHelper) this).context;
    }

    default String getName() {
        return ((FrameworkOpenHelper) this).databaseName;
    }

    default MetricsDbHelper getCallback() {
        return ((FrameworkOpenHelper) this).callback;
    }

    default boolean getWriteAheadLoggingEnabled() {
        return ((FrameworkOpenHelper) this).enabled;
    }
}
