// The SDK's feature switches; analyticsEnabled is SdkGlobals' own flag, seen through this name.
package app.documents;

/**
 * cropEnabled gates the digital-document tutorial and logEnabled the liveness tutorial (the
 * launchers read them as "show tutorial"); jsonUpload and useV2 both name the JSON protocol upload.
 */
public final class FeatureFlags extends SdkGlobals {
    public static boolean cropEnabled = true;
    public static boolean logEnabled = true;
    public static boolean jsonUpload = true;
    public static boolean useV2 = true;
    public static boolean flashEnabled;
    public static boolean torchEnabled;
    public static boolean autoCapture = true;

    private FeatureFlags() {
    }

    /** Switches the upload between the JSON protocol (true) and the multipart file upload. */
    public static synchronized void setProtocolUpload(boolean enabled) {
        jsonUpload = enabled;
        useV2 = enabled;
    }
}
