// Stand-in for io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener (Flutter embedding, not available here).
package channel;

public interface CancelListener {
    /** True when this listener handled the permission result. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
