/*
 * Takes an event for a transport context and does all the work on the executor. It looks up the
 * context's backend, lets the backend decorate the event, then persists the event and schedules
 * upload work inside one critical section of the guard. The caller learns the outcome only through
 * the callback, after schedule has already returned.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import app.integrity.TransportLog;
import app.transport.TransportBackend;
import backends.BackendRegistry;
import persistence.EventStore;
import scheduling.WorkScheduler;
import synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Accepts an event for a transport context: stores it (decorated by its backend) and plans its upload. */
public final class EventDispatcher {
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public EventDispatcher(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore,
            SynchronizationGuard guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    /** The callback gets null once the event is stored, or the failure. */
    public void schedule(TransportContext transportContext, EventInternal event, Consumer<Exception> callback) {
        executor.execute(() -> {
            try {
                TransportBackend backend = backendRegistry.get(transportContext.backendName);
                // An unregistered backend name goes to the callback as IllegalArgumentException
                // instead of being thrown, and nothing is stored.
                if (backend == null) {
                    String message = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                    TransportLog.error("DefaultScheduler", message, null);
                    callback.accept(new IllegalArgumentException(message));
                    return;
                }
                EventInternal decorated = backend.decorate(event);
                // Persisting and scheduling share one guarded section, so upload work is planned
                // only once the store holds the event.
                guard.runCriticalSection(() -> {
                    eventStore.persist(transportContext, decorated);
                    workScheduler.schedule(transportContext, 1);
                    return null;
                });
                callback.accept(null);
            } catch (Exception e) {
                TransportLog.error("DefaultScheduler", "Error scheduling event " + e.getMessage(), e);
                callback.accept(e);
            }
        });
    }
}
