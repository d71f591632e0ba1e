// Stand-in for androidx.room.DelegatingOpenHelper (room-runtime AAR can't be used here).
package androidx.room;

import sqlite.SupportOpenHelper;

public interface DelegatingOpenHelper {
    SupportOpenHelper getDelegate();
}
