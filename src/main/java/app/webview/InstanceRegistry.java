package app.webview;

import webview.InstanceManager;

/** The webview registrar's instance manager, under the name its constructor uses. */
public final class InstanceRegistry extends InstanceManager {
    public InstanceRegistry(FinalizationListener finalizationListener) {
        super(finalizationListener);
    }
}
