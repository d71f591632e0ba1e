// Stand-in for io.flutter.embedding.engine.plugins.PluginRegistry (FlutterEngine.getPlugins(); Flutter embedding, not available here).
package embedding;

import android.content.Context;
import android.util.Log;
import app.messaging.BinaryMessengerHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

/** One plugin per class: added plugins are attached to the engine, and ActivityAware ones to the activity. */
public final class PluginRegistry {
    private static final String TAG = "FlutterEngineCxnRegstry";

    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPluginBinding pluginBinding;
    private ActivityPluginBinding activityBinding;

    PluginRegistry(Context applicationContext, BinaryMessengerHandle messenger) {
        this.pluginBinding = new FlutterPluginBinding(applicationContext, messenger);
    }

    public void add(FlutterPlugin plugin) {
        if (has(plugin.getClass())) {
            Log.w(TAG, "Attempted to register plugin (" + plugin + ") but it was already registered with this FlutterEngine.");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public boolean has(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.containsKey(pluginClass);
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    /** The registered plugins, in the order they were added. */
    public List<FlutterPlugin> getAll() {
        return new ArrayList<>(plugins.values());
    }

    public void remove(Class<? extends FlutterPlugin> pluginClass) {
        FlutterPlugin plugin = plugins.remove(pluginClass);
        if (plugin == null) {
            return;
        }
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onDetachedFromActivity();
        }
        plugin.onDetachedFromEngine(pluginBinding);
    }

    public void removeAll() {
        for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(plugins.keySet())) {
            remove(pluginClass);
        }
    }

    /**
     * This always attaches with onAttachedToActivity, while Flutter's registry calls
     * onReattachedToActivityForConfigChanges when the activity comes back after a configuration
     * change.
     */
    void attachToActivity(HostActivity activity) {
        if (activityBinding != null) {
            detachFromActivity();
        }
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    /**
     * This always calls onDetachedFromActivity, while Flutter's registry calls
     * onDetachedFromActivityForConfigChanges while the activity is being recreated for a
     * configuration change.
     */
    void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    ActivityPluginBinding activityBinding() {
        return activityBinding;
    }
}
