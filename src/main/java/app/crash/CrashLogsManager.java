package app.crash;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.documents.SdkTask;
import app.integrity.SessionIds;

import com.google.gson.Gson;

import documents.CrashLogBody;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Kind 28: the crash-log manager over the crash-log sender task (an SdkTask of kind 6 whose primary
 * is the app context). It becomes the default uncaught-exception handler, writes the crash to
 * crashLog.txt (read and sent on the next initialize), then hands the crash on to the handler it
 * replaced. Kind 29: the installation-id file (the SharedInstance role).
 */
public final class CrashLogsManager extends app.storage.SharedInstance implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object target;
    private Thread.UncaughtExceptionHandler previous;

    public CrashLogsManager(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        if (kind == 29) {
            file = target;
        } else {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            // A manager from an earlier initialize is replaced, not chained.
            if (previous instanceof CrashLogsManager) {
                previous = ((CrashLogsManager) previous).previous;
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /** Writes the crash to crashLog.txt, replacing an earlier unsent one. */
    public void record(Thread thread, Throwable error) {
        Context context = (Context) ((SdkTask) target).primary;
        CrashLogBody log = new CrashLogBody();
        log.exception = error.getClass().getName();
        log.message = error.getMessage();
        log.stackTrace = Log.getStackTraceString(error);
        log.thread = thread.getName();
        log.timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
        log.sessionId = SessionIds.uuid;
        log.appId = context.getPackageName();
        log.deviceModel = Build.MODEL;
        log.osVersion = Build.VERSION.RELEASE;
        try (FileOutputStream out = context.openFileOutput("crashLog.txt", Context.MODE_PRIVATE)) {
            out.write(new Gson().toJson(log).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("galtalorSdk", "crashLogging: can't write crash log file", e);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        record(thread, error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
