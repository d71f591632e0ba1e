// Stand-in for the host app's activity (android.app.Activity) as the SDK launchers take it; answers runtime-permission requests like an activity-result callback.
package app.host;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import kotlin.jvm.functions.Function1;

public class ActivityBinding extends app.ui.ActivityBinding {
    private final SparseArray<Function1<Object, Object>> permissionCallbacks = new SparseArray<>();
    private int nextRequestCode = 0x4a00;

    /** Asks for the permission (or answers at once when it is held); onResult gets a Boolean. */
    public void requestPermission(String permission, Function1<Object, Object> onResult) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onResult.invoke(Boolean.TRUE);
            return;
        }
        int requestCode = nextRequestCode++;
        permissionCallbacks.put(requestCode, onResult);
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Function1<Object, Object> callback = permissionCallbacks.get(requestCode);
        if (callback == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        permissionCallbacks.remove(requestCode);
        callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
