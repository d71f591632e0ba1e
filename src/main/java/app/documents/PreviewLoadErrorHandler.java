/*
 * Handles an UnsatisfiedLinkError raised while loading the preview checks by writing one debug
 * line, only when a logger context is set and the configured level's ordinal is at least 1; the
 * error is never rethrown.
 */
package app.documents;

import android.util.Log;

import app.logging.LogLevel;
import app.util.SdkEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewLoadErrorHandler extends Lambda implements Function1 {

    public static final PreviewLoadErrorHandler INSTANCE = new PreviewLoadErrorHandler(1);

    @Override
    public final Object invoke(Object obj) {
        C5.i_2.f((UnsatisfiedLinkError) obj, "it");
        LogLevel minimal = LogLevel.MINIMAL;
        if (SdkEnvironment.context != null) {
            LogLevel logLevel = SdkEnvironment.logLevel;
            C5.i_2.c(logLevel);
            if (logLevel.ordinal() >= 1) {
                Log.d("galtalorSdk", "DocumentPreviewActivity: FAIL TO LOAD THE PREVIEW CHECKS");
            }
        }
        return Unit.INSTANCE;
    }

    public PreviewLoadErrorHandler(int arity) {
        super(arity);
    }
}
