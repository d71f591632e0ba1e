// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler (Flutter embedding, not available here).
package channel;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
