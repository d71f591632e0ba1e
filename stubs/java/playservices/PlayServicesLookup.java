// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (Play services base, closed): the stand-in services are installed at VERSION_CODE.
package playservices;

import android.content.Context;

public class PlayServicesLookup {
    public static final int VERSION_CODE = 12451000;

    // ConnectionResult codes: 0 SUCCESS when the installed version meets the minimum, 2 SERVICE_VERSION_UPDATE_REQUIRED otherwise.
    public int getStatus(Context context, int minApkVersion) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return minApkVersion <= VERSION_CODE ? 0 : 2;
    }
}
