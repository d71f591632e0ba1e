// The SDK's log setting (context and level from GaltalorSharePlugin.initialize), one state that every logging name reads.
package app.util;

import android.content.Context;
import android.util.Log;

import app.logging.LogLevel;

/**
 * The context is read under six field names and the level under two; configure sets all of them
 * together.
 */
public class SdkEnvironment {
    public static Context context;
    public static Context instance;
    public static Context configuration;
    public static Context config;
    public static Context settings;
    public static Context logger;
    public static LogLevel logLevel;
    public static LogLevel level;

    protected SdkEnvironment() {
    }

    public static synchronized void configure(Context context, LogLevel logLevel) {
        SdkEnvironment.context = context;
        instance = context;
        configuration = context;
        config = context;
        settings = context;
        logger = context;
        SdkEnvironment.logLevel = logLevel;
        level = logLevel;
    }

    /** Writes tag: message to Logcat when the SDK is configured at MINIMAL or above. */
    public static void log(String tag, String message) {
        LogLevel current = logLevel;
        if (context != null && current != null && current.ordinal() >= LogLevel.MINIMAL.ordinal()) {
            Log.d("galtalorSdk", tag + ": " + message);
        }
    }
}
