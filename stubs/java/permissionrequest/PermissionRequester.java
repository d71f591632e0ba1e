// Stand-in for androidx.core.app.ActivityCompat under its renamed name permissionrequest.PermissionRequester.
package permissionrequest;

public class PermissionRequester extends androidx.core.app.ActivityCompat {
    protected PermissionRequester() {
    }
}
