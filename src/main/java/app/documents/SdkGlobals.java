package app.documents;

import android.app.Application;

public abstract class SdkGlobals {

    /**
     * Matches runs of Unicode combining diacritical marks.
     */
    public static final K5.d_2 diacriticsPattern;

    public static boolean analyticsEnabled;

    public static Application application;

    public static UploadClient uploadClient;

    public static Q5.e_2 sessionManager;

    public static S3.c_2 listener;

    static {
        // Analytics stays on until something clears this flag.
        SdkGlobals.analyticsEnabled = true;
        diacriticsPattern = new K5.d_2("\\p{InCombiningDiacriticalMarks}+");
    }
}
