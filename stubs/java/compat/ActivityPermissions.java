// Stand-in for androidx.core.app.ActivityCompat.requestPermissions under a renamed name (request).
package compat;

import android.app.Activity;

public class ActivityPermissions extends androidx.core.app.ActivityCompat {
    protected ActivityPermissions() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
