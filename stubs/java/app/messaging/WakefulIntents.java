// Stand-in for Firebase Messaging's WakeLockHolder: wake locks held for an intent until its work completes.
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public final class WakefulIntents {
    static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    private static final Map<Integer, PowerManager.WakeLock> held = new HashMap<>();
    private static int nextId = 1;

    private WakefulIntents() {
    }

    // Marks the intent wakeful and holds a partial wake lock for it (released by complete, or after the timeout).
    public static synchronized Intent start(Context context, Intent intent, long timeoutMillis) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + intent.getAction());
        lock.setReferenceCounted(false);
        lock.acquire(timeoutMillis);
        int id = nextId++;
        held.put(id, lock);
        intent.putExtra(EXTRA_WAKEFUL_INTENT, id);
        return intent;
    }

    // Releases the wake lock held for this intent, if any.
    public static synchronized void complete(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKEFUL_INTENT, 0);
        if (id == 0) {
            return;
        }
        intent.removeExtra(EXTRA_WAKEFUL_INTENT);
        PowerManager.WakeLock lock = held.remove(id);
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
