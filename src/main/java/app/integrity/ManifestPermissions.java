/*
 * Checks whether the running app's own manifest requests a permission by comparing each requested
 * permission to it exactly.
 */
package app.integrity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Whether the app's manifest asks for a permission (PackageInfo.requestedPermissions). */
public final class ManifestPermissions {
    private ManifestPermissions() {
    }

    public static boolean isDeclared(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests none, and that case answers
            // false.
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package name that cannot be resolved also answers false.
            return false;
        }
        return false;
    }
}
