/*
 * Immutable holder that pairs a Cursor with the start and end times given at construction.
 */
package app.metrics.storage;

import android.database.Cursor;

public final class CursorRange {
    public final int END_TIME;
    public final int START_TIME;
    public final Cursor cursor;

    public CursorRange(int startTime, int endTime, Cursor cursor) {
        this.START_TIME = startTime;
        this.END_TIME = endTime;
        this.cursor = cursor;
    }
}
