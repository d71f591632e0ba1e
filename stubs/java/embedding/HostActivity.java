// Stand-in for android.app.Activity as Flutter hands it to plugins (ActivityPluginBinding.getActivity()).
package embedding;

import android.app.Activity;

public class HostActivity extends Activity {
}
