// Stand-in for com.google.android.datatransport.runtime.time.WallTimeClock (Firebase datatransport, closed): wall-clock time in milliseconds.
package com.google.android.datatransport.runtime.time;

public class WallTimeClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
