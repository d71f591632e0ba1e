// Stand-in for the host app's activity (android.app.Activity) under the name ParallelFetchCoroutine takes, with the host's risk-session id.
package app.options;

public class ActivityBinding extends app.host.HostActivity {
    public String sureId;
}
