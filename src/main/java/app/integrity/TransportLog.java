/*
 * Writes the event transport's debug and error logs, with "TRuntime." added before each tag;
 * nothing is written unless that tag is loggable at the level.
 */
package app.integrity;

import android.util.Log;

/** Logging of the event transport, under "TRuntime." tags. */
public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        String logTag = "TRuntime." + tag;
        // Checking first avoids the String.format work when debug logging is off.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable error) {
        String logTag = "TRuntime." + tag;
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }
}
