/*
 * Provides one shared DefaultFlowHolder, created when the class loads.
 */
package app.documents;

import app.base.BaseHolder;

public final class DefaultFlowHolder extends BaseHolder {
    public static final DefaultFlowHolder instance;

    static {
        instance = new DefaultFlowHolder();
    }
}
