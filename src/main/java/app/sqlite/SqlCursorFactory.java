/*
 * Cursor factory for rawQueryWithFactory that builds a plain SQLiteCursor from the driver, edit
 * table and compiled query and ignores the database argument. A null query fails at once with
 * NullPointerException.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class SqlCursorFactory implements SQLiteDatabase.CursorFactory {
    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        Objects.requireNonNull(query);
        return new SQLiteCursor(driver, editTable, query);
    }
}
