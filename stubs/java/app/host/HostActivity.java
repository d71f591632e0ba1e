// Stand-in for android.app.Activity under the name GaltalorSharePlugin takes; embedding.HostActivity (what Flutter hands to plugins) is one.
package app.host;

import android.app.Activity;

public class HostActivity extends Activity {
}
