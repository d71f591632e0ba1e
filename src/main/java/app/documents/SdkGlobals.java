package app.documents;

import android.app.Application;
import android.content.Context;

import app.integrity.SessionProvider;
import app.settings.SettingsSnapshot;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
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
    public static CoroutineScope sessionManager = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    public static CoroutineScope scope = sessionManager;

    /** Contexts the screens' metric events are tagged with. */
    public static CoroutineContext coroutineContext;
    public static CoroutineContext contextType;
    public static CoroutineContext dispatcher;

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
