// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery under its second name (see Q5.w_2).
package query;

public class SimpleQuery extends Q5.w_2 {
    public SimpleQuery(String sql) {
        super(sql);
    }
}
