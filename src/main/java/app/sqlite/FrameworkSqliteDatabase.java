/*
 * Wraps either an SQLiteDatabase or an SQLiteStatement behind one Closeable, and mode records
 * which constructor built it so close can cast the delegate correctly. The other operations always
 * cast to SQLiteDatabase, so they only work on a mode 0 instance. Queries go through
 * rawQueryWithFactory with SqlCursorFactory.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.io.Closeable;

public class FrameworkSqliteDatabase implements Closeable {
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteClosable delegate;
    // 0 wraps a database, 1 wraps a compiled statement.
    public int mode;

    public FrameworkSqliteDatabase(SQLiteDatabase database) {
        mode = 0;
        this.delegate = database;
    }

    public void endTransaction() {
        ((SQLiteDatabase) delegate).endTransaction();
    }

    public void execSQL(String sql) {
        ((SQLiteDatabase) delegate).execSQL(sql);
    }

    public Cursor query(SimpleSQLiteQuery sqlQuery) {
        new LambdaStub(4);
        SqlCursorFactory sqlCursorFactory = new SqlCursorFactory();
        String[] args = EMPTY_ARGS;
        // The SQL comes from the query's getSql(). EMPTY_ARGS means no placeholders are bound, and
        // the null cancellation signal leaves the query uncancellable.
        Cursor cursor = ((SQLiteDatabase) delegate).rawQueryWithFactory(sqlCursorFactory, sqlQuery.getSql(), args, null);
        return cursor;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        switch (mode) {
            case 0:
                ((SQLiteDatabase) delegate).close();
                return;
            // Any nonzero mode is handled as a statement.
            default:
                ((SQLiteProgram) delegate).close();
                return;
        }
    }

    public Cursor query(String query) {
        return query(new SimpleSQLiteQuery(query));
    }

    public FrameworkSqliteDatabase(SQLiteStatement statement) {
        mode = 1;
        this.delegate = statement;
    }
}
