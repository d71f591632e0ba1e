// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding (Flutter embedding, not available here).
package plugins;

import android.content.Context;
import app.messaging.BinaryMessengerHandle;

public final class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessengerHandle binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, BinaryMessengerHandle binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
