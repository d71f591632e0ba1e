// Stand-in for FlutterEngineConnectionRegistry's ActivityPluginBinding implementation (Flutter embedding, not available here).
package embedding;

import android.content.Intent;
import binding.ActivityBinding;
import channel.CancelListener;
import channel.ResultListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the listeners plugins register and hands them the host activity's results. */
public final class ActivityPluginBinding implements ActivityBinding {
    private final HostActivity activity;
    /**
     * Listeners are called in the order they were added, while Flutter's activity binding keeps
     * them in a HashSet, so its call order is unspecified.
     */
    private final Set<ResultListener> resultListeners = new LinkedHashSet<>();
    private final Set<CancelListener> permissionListeners = new LinkedHashSet<>();

    public ActivityPluginBinding(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public HostActivity getActivity() {
        return activity;
    }

    @Override
    public synchronized void addListener(ResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    public synchronized void removeListener(ResultListener listener) {
        resultListeners.remove(listener);
    }

    @Override
    public synchronized void addCancelListener(CancelListener listener) {
        permissionListeners.add(listener);
    }

    @Override
    public synchronized void removeCancelListener(CancelListener listener) {
        permissionListeners.remove(listener);
    }

    /** Every listener sees the result; true when any of them handled it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ResultListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(resultListeners);
        }
        boolean handled = false;
        for (ResultListener listener : listeners) {
            handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
        }
        return handled;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<CancelListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(permissionListeners);
        }
        boolean handled = false;
        for (CancelListener listener : listeners) {
            handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
        }
        return handled;
    }
}
