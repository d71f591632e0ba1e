// Stand-in for androidx.room.DelegatingOpenHelper (room-runtime AAR can't be used here).
package room;

import sqlite.SupportOpenHelper;

public interface OpenHelperDelegate {
    SupportOpenHelper getDelegate();
}
