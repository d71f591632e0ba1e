/*
 * Implements SupportOpenHelper over a DatabaseOpenHelper held in h_2, whose initializer is a
 * ProviderLambda bound to this instance. close and setWriteAheadLoggingEnabled only call into the
 * helper when h_2's field f differs from j_2.a, so these guards make neither call use the helper
 * before that.
 */
package app.sqlite;

import app.db.SupportOpenHelper;
import app.metrics.storage.MetricsDbHelper;
import app.provider.ProviderLambda;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import p5.h_2;
import p5.j_2;

public final class FrameworkOpenHelper implements SupportOpenHelper {
    public final Application context;
    public final String databaseName;
    public final MetricsDbHelper callback;
    // The underlying helper is created on first use.
    public final h_2 openHelper;
    public boolean enabled;

    public FrameworkOpenHelper(Application application, String name, MetricsDbHelper callback) {
        this.context = application;
        this.databaseName = name;
        this.callback = callback;
        this.openHelper = new h_2(new ProviderLambda(15, this));
    }

    @Override
    public final void close() {
        if (this.openHelper.f != j_2.a) {
            ((DatabaseOpenHelper) this.openHelper.a()).close();
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        if (this.openHelper.f != j_2.a) {
            SQLiteOpenHelper helper = (DatabaseOpenHelper) this.openHelper.a();
            helper.setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is recorded whether or not the guard above let the helper be updated.
        this.enabled = enabled;
    }
}
