package webview;

import app.sharing.GaltalorSharePlugin;

/** The WebStorage proxy API: Dart's WebStorage.instance gets android.webkit.WebStorage under its identifier. */
public final class WebStorageProxyApi {
    public final GaltalorSharePlugin registrar;

    public WebStorageProxyApi(GaltalorSharePlugin registrar) {
        this.registrar = registrar;
    }
}
