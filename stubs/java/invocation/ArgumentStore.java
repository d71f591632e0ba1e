// Stand-in for the argument lookup of io.flutter.plugin.common.MethodCall (argument(key)) under the name the app.dispatch functions take.
package invocation;

public interface ArgumentStore {
    Object get(String key);
}
