// Stand-in for android.app.Activity as Flutter hands it to plugins (ActivityPluginBinding.getActivity()).
package embedding;

public class HostActivity extends app.host.HostActivity {
}
