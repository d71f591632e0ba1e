// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission under a renamed name (check).
package permissioncheck;

import android.content.Context;

public class SelfPermissions extends androidx.core.content.ContextCompat {
    protected SelfPermissions() {
    }

    public static int check(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
