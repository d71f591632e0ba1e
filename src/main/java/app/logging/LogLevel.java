// How much the SDK writes to Logcat, given to GaltalorSharePlugin.initialize.
package app.logging;

/** Readers compare ordinals: at least 1 (MINIMAL) for SDK messages, at least 2 for capture details. */
public enum LogLevel {
    NONE,
    MINIMAL,
    VERBOSE
}
