// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper (sqlite-framework AAR can't be used here).
package app.sqlite;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.List;

import app.metrics.storage.MetricsDbHelper;
import sqlite.DatabaseWrapper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public static final int ON_CONFIGURE = 0;
    public static final int ON_CREATE = 1;
    public static final int ON_UPGRADE = 2;
    public static final int ON_DOWNGRADE = 3;
    public static final int ON_OPEN = 4;

    public final Application context;
    public final DatabaseHolder holder;
    // Room's open callbacks; its size field is the schema version.
    public final MetricsDbHelper callback;
    private boolean migrated;

    public DatabaseOpenHelper(Application context, String name, DatabaseHolder holder, MetricsDbHelper callback) {
        super(context, name, null, callback.size, db -> onCorruption(holder, db));
        this.context = context;
        this.holder = holder;
        this.callback = callback;
    }

    /** Opens (creating or migrating as needed) and returns the wrapped database. */
    public DatabaseWrapper getSupportDatabase(boolean writable) {
        migrated = false;
        SQLiteDatabase db;
        try {
            db = writable ? getWritableDatabase() : getReadableDatabase();
        } catch (CallbackException e) {
            // Rethrows a runtime cause, and otherwise the wrapper, with no retry; the AndroidX
            // helper retries once after a short wait and can delete the file and reopen.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw e;
        }
        if (migrated) {
            // Reopen so that onOpen sees the migrated schema.
            close();
            return getSupportDatabase(writable);
        }
        return wrap(db);
    }

    public DatabaseWrapper wrap(SQLiteDatabase db) {
        FrameworkSqliteDatabase current = holder.database;
        if (!(current instanceof DatabaseWrapper) || current.delegate != db) {
            current = new DatabaseWrapper(db);
            holder.database = current;
        }
        return (DatabaseWrapper) current;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        try {
            callback.configureDatabase(wrap(db));
        } catch (Throwable t) {
            throw new CallbackException(t, ON_CONFIGURE);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            callback.createSchema(wrap(db));
        } catch (Throwable t) {
            throw new CallbackException(t, ON_CREATE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrated = true;
        try {
            callback.migrate(wrap(db), oldVersion, newVersion);
        } catch (Throwable t) {
            throw new CallbackException(t, ON_UPGRADE);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrated = true;
        try {
            callback.migrate(wrap(db), oldVersion, newVersion);
        } catch (Throwable t) {
            throw new CallbackException(t, ON_DOWNGRADE);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!migrated) {
            try {
                callback.openDatabase(wrap(db));
            } catch (Throwable t) {
                throw new CallbackException(t, ON_OPEN);
            }
        }
    }

    @Override
    public synchronized void close() {
        super.close();
        holder.database = null;
    }

    // A corrupt file is closed and deleted with its attached databases, so the next open recreates it.
    private static void onCorruption(DatabaseHolder holder, SQLiteDatabase db) {
        holder.database = null;
        if (!db.isOpen()) {
            MetricsDbHelper.deleteDatabaseFile(db.getPath());
            return;
        }
        List<Pair<String, String>> attached = null;
        try {
            attached = db.getAttachedDbs();
        } catch (Exception ignored) {
        }
        try {
            db.close();
        } finally {
            if (attached != null) {
                for (Pair<String, String> p : attached) {
                    MetricsDbHelper.deleteDatabaseFile(p.second);
                }
            } else {
                MetricsDbHelper.deleteDatabaseFile(db.getPath());
            }
        }
    }
}
