// Stand-in for io.flutter.plugin.common.MethodChannel.Result under the name the app.dispatch functions take.
package channel;

public interface ResultCallback extends MethodResult {
}
