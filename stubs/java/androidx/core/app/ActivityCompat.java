// Stand-in for androidx.core.app.ActivityCompat (AndroidX AAR can't be used here).
package androidx.core.app;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    /**
     * Unlike ActivityCompat, no permission delegate or request-code validator is consulted before
     * the framework call.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }
}
