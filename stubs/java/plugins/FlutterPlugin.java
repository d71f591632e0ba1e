// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin (Flutter embedding, not available here).
package plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
