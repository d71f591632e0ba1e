// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery (sqlite AAR can't be used here).
package androidx.sqlite.db;

public class SimpleSQLiteQuery {
    private final String query;

    public SimpleSQLiteQuery(String query) {
        this.query = query;
    }

    public String getSql() {
        return query;
    }
}
