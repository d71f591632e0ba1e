/*
 * Test helper that captures the metric events the SDK sends. record() installs a MetricsRegistry
 * sender whose endpoint appends each event body to the list it returns. stop() clears both
 * registry fields. The scope uses the Unconfined dispatcher, so a send starts in the calling
 * thread. Because the endpoint never suspends, the event is already in the list when the
 * triggering call returns. Call record() before the code under test and stop() afterwards.
 */
package co.galtalor.sdk.metrics.events;

import app.documents.CallbackAdapter;
import app.documents.MetricsRegistry;
import app.documents.SdkTask;
import app.events.GaltalorEvent;
import app.metrics.MetricsEventQueue;
import co.galtalor.sdk.core.metrics.data.datasource.remote.api.SendMetricEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The events the events manager sends, as an in-memory metrics endpoint gets them. */
public final class SentEvents {
    private SentEvents() {
    }

    public static List<GaltalorEvent> record() {
        List<GaltalorEvent> sent = new ArrayList<>();
        // The lambda implements the suspending endpoint. It ignores the authorization and the
        // continuation and returns Unit directly, so the call completes without suspending.
        SendMetricEvent endpoint = (authorization, body, continuation) -> {
            sent.add((GaltalorEvent) body.getEvent());
            return Unit.INSTANCE;
        };
        MetricsRegistry.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        MetricsRegistry.sender = new CallbackAdapter(new MetricsEventQueue(), 0, new SdkTask("key", 0, endpoint));
        return sent;
    }

    /**
     * Nulling both static fields stops later code from sending into a list that belongs to a
     * finished test.
     */
    public static void stop() {
        MetricsRegistry.sender = null;
        MetricsRegistry.scope = null;
    }
}
