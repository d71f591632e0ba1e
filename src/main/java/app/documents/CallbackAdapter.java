package app.documents;

import app.clicks.CallbackDispatcher;
import app.metrics.MetricsEventQueue;
import app.webview.MessengerApi;

import webview.InstanceManager;
import webview.RemoveReferenceCall;

/**
 * Kind 9: the webview instance manager's finalization listener, which tells Dart (through the
 * MessengerApi target) that an instance is gone. Kind 0: the SDK's metric sender; send queues an
 * event on the MetricsEventQueue target, which sends it with the loader's key and endpoint.
 */
public final class CallbackAdapter implements InstanceManager.FinalizationListener {
    public final int kind;
    public final Object target;
    public final SdkTask loader;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.loader = null;
    }

    public CallbackAdapter(MetricsEventQueue queue, int kind, SdkTask loader) {
        this.kind = kind;
        this.target = queue;
        this.loader = loader;
    }

    public void send(Object event) {
        ((MetricsEventQueue) target).add((MetricEvent) event, loader);
    }

    @Override
    public void onFinalize(long identifier) {
        ((MessengerApi) target).removeStrongReference(identifier, new CallbackDispatcher(kind, new RemoveReferenceCall(identifier)));
    }
}
