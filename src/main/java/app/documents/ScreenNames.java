package app.documents;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Map;

/** ActivityStepNames as initialize fills it: the step name each SDK screen is tracked under. */
public final class ScreenNames extends ActivityStepNames {
    private ScreenNames() {
    }

    public static synchronized void register(Map<String, String> names) {
        ACTIVITY_STEP_NAMES.putAll(names);
    }

    /** "debug" for a debuggable host app, "release" otherwise, "undefined" without a context. */
    public static String requestType(Context context) {
        if (context == null) {
            return "undefined";
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }
}
