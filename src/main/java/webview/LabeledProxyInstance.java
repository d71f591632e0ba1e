package webview;

import android.webkit.JavascriptInterface;

/** A Dart-created JavaScript channel: the page's postMessage calls on window.<label> go to Dart. */
public final class LabeledProxyInstance {
    public final String label;
    private final ClientProxyApi api;

    public LabeledProxyInstance(String label, ClientProxyApi api) {
        this.label = label;
        this.api = api;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        api.postMessage(this, message);
    }
}
