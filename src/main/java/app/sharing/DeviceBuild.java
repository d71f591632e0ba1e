// The device's model and maker as the capture configuration reports them.
package app.sharing;

import android.os.Build;

public final class DeviceBuild {
    public static final String model = Build.MODEL;
    public static final String manufacturer = Build.MANUFACTURER;

    private DeviceBuild() {
    }
}
