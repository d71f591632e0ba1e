/*
 * Holds process-wide static configuration and authentication state that other classes read and
 * overwrite directly, with capture, threshold and resolution defaults set in a static initializer.
 * initialize records the auth key, transaction id and session metrics, then hands the caller's
 * callback to a ValidateCoroutine. checkAuthStatus reads authStatus and either answers the caller
 * at once or calls initialize again with the stored values, so initialize must have run before any
 * retry can succeed.
 */
package app.documents;

import app.util.SdkEnvironment;
import app.logging.LogLevel;
import app.metrics.SessionConfig;

import co.galtalor.sdk.core.remote_config.data.response.CdConfig;
import co.galtalor.sdk.core.remote_config.data.response.RemoteIntegrityConfig;
import co.galtalor.sdk.core.remote_config.data.response.ScreenResolution;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class RemoteConfigState {

    public static CdConfig cdConfig;
    public static float faceMatchThreshold;
    public static double maxCaptureTime;
    public static double minCaptureTime;
    public static ScreenResolution documentSizeSettings;
    public static double timeoutSeconds;
    public static boolean authEnabled = true;

    /**
     * Starts as UNAUTHENTICATED until other code assigns a new status; checkAuthStatus branches on
     * the ordinal of this field.
     */
    public static AuthStatus authStatus = AuthStatus.UNAUTHENTICATED;

    public static String authKey;

    /**
     * Empty until initialize stores a transaction id; a retry from checkAuthStatus reuses whatever
     * value is here.
     */
    public static String transactionId = "";

    public static SessionConfig metrics = new SessionConfig();
    public static boolean debugEnabled = true;
    public static boolean faceMatchEnabled = true;
    public static boolean livenessCheckEnabled = true;
    public static boolean tamperCheckEnabled = true;
    public static boolean screenCaptureEnabled = true;
    public static boolean remoteConfigEnabled = true;
    public static RemoteIntegrityConfig integrityConfig = null;

    public static OpenCvConfigs captureSettings = new OpenCvConfigs(1.41F, 0.2F, 30.0F, 290.0F, 80.0F, 240.0F, 250.0F, 500.0F, 40.0F);
    public static double blurThreshold = 0.4d;
    public static double glareThreshold = 0.6d;
    public static double brightnessMinimum = 0.1d;
    public static double reflectionThreshold = 0.08d;
    public static int frameCountLimit = 15;

    // Set from the remote config (fetchRemoteConfig); the defaults hold until it arrives.
    public static boolean automaticCaptureEnabled = true;
    public static int documentFallbackTriggerTime;
    public static boolean digitalDocumentsEnabled;
    public static boolean isDocumentTypificationEnabled;
    public static boolean cinFlagAllowed = true;
    public static boolean protocolUploadEnabled = true;
    public static boolean active = true;
    public static boolean validationDisabled;
    public static float smileScore;
    public static double minFaceDistanceThreshold;
    public static double maxFaceDistanceThreshold;
    public static double horizontalCenterFaceThreshold;
    public static double verticalCenterFaceThreshold;
    public static double eulerThresholdX;
    public static double eulerThresholdY;
    public static double eulerThresholdZ;

    static {
        documentSizeSettings = new ScreenResolution(1080, 1920, 2160, 3840);
        faceMatchThreshold = 0.35f;
        timeoutSeconds = 15.0;
        minCaptureTime = 15.0;
        maxCaptureTime = 15.0;
    }

    // Reports the current authentication result, or retries initialization after a server or connection failure.
    public static void checkAuthStatus(Function1 callback) {
        // Branches on the ordinal rather than the constant, so reordering the AuthStatus constants
        // changes which branch runs; an ordinal above 3 matches no branch and the callback is
        // never invoked.
        int ordinal = authStatus.ordinal();
        if (ordinal == 0) {
            LogLevel level = LogLevel.MINIMAL;
            SdkEnvironment.log("Server error", "Failed to authenticate - could not authenticate your auth key, try again");
            AuthStateCallback retryCallback = new AuthStateCallback(0, callback);
            // Retries with the stored authKey; if initialize never ran, authKey is still null and
            // this call throws IllegalArgumentException. The 0 or 1 given to AuthStateCallback is
            // the only difference between this retry and the connection-failure retry below.
            initialize(authKey, transactionId, metrics, retryCallback);
        } else if (ordinal == 1) {
            callback.invoke(Boolean.TRUE);
        } else if (ordinal == 2) {
            LogLevel level = LogLevel.MINIMAL;
            SdkEnvironment.log("Authentication", "Failed to authenticate - please review your authKey");
            callback.invoke(Boolean.FALSE);
        } else if (ordinal == 3) {
            LogLevel level = LogLevel.MINIMAL;
            SdkEnvironment.log("Connection", "Failed to authenticate - Check your internet connection");
            AuthStateCallback retryCallback = new AuthStateCallback(1, callback);
            initialize(authKey, transactionId, metrics, retryCallback);
        }
    }

    public static final void initialize(String authKey2, String xsidw, SessionConfig metrics2, Function0 callback) {
        Intrinsics.checkNotNullParameter(xsidw, "xsidw");
        Intrinsics.checkNotNullParameter(metrics2, "metrics");
        if (authKey2 == null) {
            throw new IllegalArgumentException("AuthKey cannot be null");
        }
        // These are stored before validation is handed off, so that checkAuthStatus can later
        // retry with the same key, id and metrics.
        authKey = authKey2;
        transactionId = xsidw;
        metrics = metrics2;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValidateCoroutine(callback, null, 0));
    }
}
