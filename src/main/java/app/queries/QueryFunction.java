package app.queries;

import android.database.sqlite.SQLiteDatabase;

import app.pigeon.PigeonChannelHandler;

/** Queries run by EventStore.inTransaction; kind 11 loads the contexts that have pending events. */
public final class QueryFunction {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(SQLiteDatabase database) {
        if (kind == 11) {
            // PigeonChannelHandler holds the active-contexts query for every id but 6.
            return new PigeonChannelHandler(kind).apply(database);
        }
        throw new IllegalStateException("Unknown query " + kind);
    }
}
