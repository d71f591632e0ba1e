package app.documents;

import android.content.Context;

import app.crash.CrashLogsManager;

import kotlin.text.Regex;

import kotlinx.coroutines.CoroutineScope;

/** Process-wide metrics state filled by GaltalorSharePlugin.initialize: where events and crash logs go. */
public class MetricsRegistry {
    public static Context context;
    public static CrashLogsManager crashLogsManager;
    public static CoroutineScope scope;
    public static CallbackAdapter sender;
    public static final Regex diacriticsRegex = new Regex("\\p{InCombiningDiacriticalMarks}+");

    protected MetricsRegistry() {
    }
}
