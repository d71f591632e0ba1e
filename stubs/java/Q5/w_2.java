// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery (sqlite AAR can't be used here).
package Q5;

public class w_2 {
    // The SQL text of the query.
    public final String b;

    public w_2(String sql) {
        this.b = sql;
    }
}
