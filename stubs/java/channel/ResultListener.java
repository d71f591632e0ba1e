// Stand-in for io.flutter.plugin.common.PluginRegistry.ActivityResultListener (Flutter embedding, not available here).
package channel;

import android.content.Intent;

public interface ResultListener {
    /** True when this listener handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
