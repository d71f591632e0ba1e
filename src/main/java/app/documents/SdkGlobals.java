package app.documents;

import android.app.Application;
import android.content.Context;

import app.integrity.SessionProvider;
import app.settings.SettingsSnapshot;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.text.Regex;

public abstract class SdkGlobals {

    /**
     * Matches runs of Unicode combining diacritical marks.
     */
    public static final Regex diacriticsPattern;

    public static boolean analyticsEnabled;

    public static Application application;

    /** The SDK's background scope (metrics, uploads); scope is the same one. */
    public static Q5.e_2 sessionManager = new Q5.e_2(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    public static Q5.e_2 scope = sessionManager;

    /** Contexts the screens' metric events are tagged with. */
    public static dispatchers.CoroutineContextType coroutineContext;
    public static coroutines.CoroutineContextType contextType;
    public static coroutines.CoroutineContextType dispatcher;

    /** From the remote config: the manual-capture fallback, and whether metrics are sent. */
    public static boolean fallbackEnabled;
    public static boolean metricsEnabled;

    public static boolean enabled = true;
    public static int count;
    public static SettingsSnapshot settings;

    /** The session of a screen (SessionProvider.create). */
    public static GaltalorSession createSession(Context context, CoroutineDispatcher dispatcher) {
        return SessionProvider.create(context, dispatcher);
    }

    static {
        // Analytics stays on until something clears this flag.
        SdkGlobals.analyticsEnabled = true;
        diacriticsPattern = new Regex("\\p{InCombiningDiacriticalMarks}+");
    }
}
