// Stand-in for android.app.Activity under the name the SDK's verification request takes (the host app's activity).
package app.ui;

public class ActivityBinding extends app.host.HostActivity {
}
