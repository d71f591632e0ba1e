package app.webview;

import android.content.res.AssetManager;

/** The webview plugin's Flutter asset manager (the app's Flutter assets). */
public final class PluginHost {
    public final AssetManager assets;

    public PluginHost(AssetManager assets) {
        this.assets = assets;
    }
}
