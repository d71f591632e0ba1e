package webview;

import android.webkit.DownloadListener;

/** A Dart-created DownloadListener: each download the WebView offers goes to Dart. */
public final class ProxyInstance implements DownloadListener {
    private final ClientProxyApi api;

    public ProxyInstance(ClientProxyApi api) {
        this.api = api;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        api.onDownloadStart(this, url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
