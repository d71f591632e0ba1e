// Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter embedding, not available here).
package embedding;

import android.content.Context;
import android.content.Intent;

/** Holds the binary messenger (getDartExecutor()) and the plugin registry (getPlugins()). */
public class FlutterEngine {
    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        Context appContext = context.getApplicationContext();
        this.applicationContext = appContext != null ? appContext : context;
        this.plugins = new PluginRegistry(applicationContext, dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void attachToActivity(HostActivity activity) {
        plugins.attachToActivity(activity);
    }

    public void detachFromActivity() {
        plugins.detachFromActivity();
    }

    /** Hands an activity result to the listeners plugins registered; false when none handled it or no activity is attached. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityPluginBinding binding = plugins.activityBinding();
        return binding != null && binding.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityPluginBinding binding = plugins.activityBinding();
        return binding != null && binding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Detaches every plugin from the activity and the engine. */
    public void destroy() {
        plugins.detachFromActivity();
        plugins.removeAll();
    }
}
