// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin (Flutter embedding, not available here).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import app.messaging.BinaryMessengerHandle;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Holds context and messenger only; Flutter's binding has getters and more.
     */
    final class FlutterPluginBinding {
        public final Context applicationContext;
        public final BinaryMessengerHandle binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, BinaryMessengerHandle binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }
    }
}
