package timing;

import android.os.SystemClock;

/** Monotonic clock (time since boot) used for event uptimes and lock timeouts. */
public class UptimeClock {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
