/*
 * Mutable holder for one FrameworkSqliteDatabase reference, null until assigned.
 */
package app.sqlite;

public class DatabaseHolder {
    public FrameworkSqliteDatabase database;
}
