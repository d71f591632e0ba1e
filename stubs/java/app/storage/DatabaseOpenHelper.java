// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper under its second name (see app.sqlite.DatabaseOpenHelper).
package app.storage;

import android.app.Application;

import app.metrics.storage.MetricsDbHelper;

public class DatabaseOpenHelper extends app.sqlite.DatabaseOpenHelper {
    public DatabaseOpenHelper(Application context, String name, app.sqlite.DatabaseHolder holder, MetricsDbHelper callback) {
        super(context, name, holder, callback);
    }
}
