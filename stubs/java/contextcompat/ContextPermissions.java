// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission under a renamed name (check).
package contextcompat;

public class ContextPermissions extends permissioncheck.SelfPermissions {
    protected ContextPermissions() {
    }
}
