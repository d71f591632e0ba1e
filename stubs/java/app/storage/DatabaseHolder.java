// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder under its second name (see app.sqlite.DatabaseHolder).
package app.storage;

public class DatabaseHolder extends app.sqlite.DatabaseHolder {
}
