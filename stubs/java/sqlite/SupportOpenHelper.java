// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (sqlite AAR can't be used here).
package sqlite;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    DatabaseWrapper getWritableDatabase();

    DatabaseWrapper getReadableDatabase();

    @Override
    void close();
}
