// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding (Flutter embedding, not available here).
package binding;

import channel.CancelListener;
import channel.ResultListener;
import embedding.HostActivity;

public interface ActivityBinding {
    /** addActivityResultListener */
    void addListener(ResultListener listener);

    /** removeActivityResultListener */
    void removeListener(ResultListener listener);

    /** addRequestPermissionsResultListener */
    void addCancelListener(CancelListener listener);

    /** removeRequestPermissionsResultListener; only the engine's binding keeps permission listeners removable. */
    default void removeCancelListener(CancelListener listener) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot remove permission listeners");
    }

    /** The activity the plugins are attached to; only the engine's binding holds one. */
    default HostActivity getActivity() {
        throw new UnsupportedOperationException(getClass().getName() + " holds no activity");
    }
}
