/*
 * Hands the job of making sure every stored context has an upload planned to the executor, where
 * it runs inside the guard's critical section. The dispatcher is given this task, so these public
 * fields are how it reaches the store and the scheduler.
 */
package app.scheduling;

import app.dispatch.CallbackDispatcher;
import persistence.EventStore;
import scheduling.WorkScheduler;
import synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/** Makes sure every context with stored events has an upload planned (after a restart, for example). */
public final class ResendTask {
    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;

    public ResendTask(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public void ensureContextsScheduled() {
        // Returns at once: the guarded work runs later on the executor's thread, so callers cannot
        // assume any upload is planned when this call returns.
        executor.execute(() -> guard.runCriticalSection(new CallbackDispatcher(28, this)));
    }
}
