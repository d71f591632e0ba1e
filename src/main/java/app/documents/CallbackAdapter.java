package app.documents;

import app.clicks.CallbackDispatcher;
import app.webview.MessengerApi;

import webview.InstanceManager;
import webview.RemoveReferenceCall;

/** Kind 9: the webview instance manager's finalization listener, which tells Dart (through the MessengerApi target) that an instance is gone. */
public final class CallbackAdapter implements InstanceManager.FinalizationListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinalize(long identifier) {
        ((MessengerApi) target).removeStrongReference(identifier, new CallbackDispatcher(kind, new RemoveReferenceCall(identifier)));
    }
}
