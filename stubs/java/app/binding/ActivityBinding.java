// Stand-in for android.app.Activity under the name the integrity check's continuation keeps (the activity the check runs for).
package app.binding;

public class ActivityBinding extends app.host.HostActivity {
}
