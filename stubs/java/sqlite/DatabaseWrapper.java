// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (FrameworkSQLiteDatabase; sqlite AAR can't be used here).
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.sqlite.FrameworkSqliteDatabase;

public class DatabaseWrapper extends FrameworkSqliteDatabase {
    // The wrapped SQLiteDatabase (or statement), the same object as delegate.
    public final SQLiteClosable database;

    public DatabaseWrapper(SQLiteDatabase database) {
        super(database);
        this.database = database;
    }

    /**
     * Built from a statement, each method here that casts to SQLiteDatabase throws
     * ClassCastException, whereas the androidx class only wraps a database.
     */
    public DatabaseWrapper(SQLiteStatement statement) {
        super(statement);
        this.database = statement;
    }

    public Cursor rawQuery(String sql) {
        return query(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        ((SQLiteDatabase) database).execSQL(sql, bindArgs);
    }

    public void beginTransaction() {
        ((SQLiteDatabase) database).beginTransaction();
    }

    public void setTransactionSuccessful() {
        ((SQLiteDatabase) database).setTransactionSuccessful();
    }

    public boolean isOpen() {
        return ((SQLiteDatabase) database).isOpen();
    }

    public int getVersion() {
        return ((SQLiteDatabase) database).getVersion();
    }

    public String getPath() {
        return ((SQLiteDatabase) database).getPath();
    }
}
