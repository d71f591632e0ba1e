/*
 * Runs one upload pass for a transport context on the executor. Under the synchronization guard it
 * first prepares the store. If online, it loops: it loads a batch, sends it to the backend
 * registered under the context's backend name, and books the answer. A transient error records the
 * failure and next call time, then reschedules with attemptNumber + 1. Otherwise recordSuccess is
 * called, accepted answers raise the wait before the next call, and invalid payloads are counted
 * as dropped per transport name. Dropped-event client metrics ride along with a batch as one extra
 * event.
 */
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import app.dispatch.CallbackDispatcher;
import app.integrity.TransportLog;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import app.persistence.PersistedEvent;
import app.scheduling.MetricsUploadTask;
import app.transport.TransportBackend;
import app.transport.TransportResponse;
import backends.BackendRegistry;
import persistence.EventStore;
import persistence.HealthMetricsStore;
import synchronization.SynchronizationGuard;
import timing.UptimeClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Uploads the stored events of one transport context batch by batch. A transient failure keeps
 * the batch and plans a retry with the next attempt number; any other answer removes the batch.
 */
public class Uploader extends MetricsUploadTask {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    /**
     * Store mutations that must happen together go through guard.runCriticalSection; upload
     * catches SQLiteDatabaseLockedException from this work and retries later.
     */
    public final SynchronizationGuard guard;
    public final WallTimeClock clock;
    /**
     * The wall clock sets next call times and, with the uptime clock, stamps the metrics event.
     */
    public final UptimeClock uptimeClock;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler,
            Executor executor, SynchronizationGuard guard, WallTimeClock clock, UptimeClock uptimeClock,
            HealthMetricsStore metricsStore) {
        super(metricsStore);
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
    }

    /** Drops expired events, then uploads the context's events (or plans a retry when offline); callback runs last. */
    public void upload(TransportContext transportContext, int attemptNumber, Runnable callback) {
        // The whole pass runs on the executor, so upload returns at once and callback marks the
        // end of the pass.
        executor.execute(() -> {
            try {
                guard.runCriticalSection(new CallbackDispatcher(26, eventStore));
                if (isNetworkAvailable()) {
                    logAndUpdateState(transportContext, attemptNumber);
                } else {
                    // Offline, nothing is loaded or sent; the same context is planned again with
                    // the next attempt number.
                    workScheduler.schedule(transportContext, attemptNumber + 1);
                }
            } catch (SQLiteDatabaseLockedException e) {
                // A locked database is handled like being offline: a retry is planned instead of
                // failing.
                workScheduler.schedule(transportContext, attemptNumber + 1);
            } finally {
                // callback runs in every case, including before other exceptions leave the task,
                // since only the locked-database exception is caught.
                callback.run();
            }
        });
    }

    /**
     * The last answer is returned: code -1 when no backend has the context's name (its events are
     * dropped), 200 when there was nothing to send.
     */
    public TransportResponse logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        // Looked up once for the whole loop, so a missing backend stays null for every batch.
        TransportBackend backend = backendRegistry.get(transportContext.backendName);
        // The largest wait any accepted batch asked for, starting at 0; it sets the next call
        // time.
        long nextRequestWaitMillis = 0;
        TransportResponse response = new TransportResponse(200, null, 0L);
        while (true) {
            List<PersistedEvent> batch = eventStore.loadBatch(transportContext);
            // The loop ends only on an empty batch or a transient error.
            if (batch.isEmpty()) {
                break;
            }
            boolean withMetrics = false;
            if (backend == null) {
                TransportLog.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
                response = new TransportResponse(-1, null, 0L);
            } else {
                List<EventInternal> events = new ArrayList<>();
                for (PersistedEvent persisted : batch) {
                    events.add(persisted.event);
                }
                // Client metrics are read again under the guard for each batch.
                ClientMetrics metrics = (ClientMetrics) guard.runCriticalSection(new CallbackDispatcher(25, store));
                if (metrics.hasDroppedEvents()) {
                    // The metrics go out as one extra event decorated by the backend and stamped
                    // with both clocks; the stored batch itself is unchanged.
                    events.add(backend.decorate(new EventInternal(ClientMetrics.TRANSPORT_NAME, null, "proto", metrics.toByteArray(),
                            clock.getTime(), uptimeClock.getTime(), null)));
                    withMetrics = true;
                }
                response = backend.send(events);
            }
            if (response.isTransientError()) {
                // The wait is the largest one asked by earlier batches of this pass, 0 if none.
                // Example: batch one accepted with 3000 ms, batch two transient, so the next call
                // is now plus 3000.
                long nextCallTime = clock.getTime() + nextRequestWaitMillis;
                // Failure and next call time are recorded together in one critical section.
                guard.runCriticalSection(() -> {
                    eventStore.recordFailure(batch);
                    eventStore.recordNextCallTime(transportContext, nextCallTime);
                    return null;
                });
                // force is true, so the retry is planned even when the context already has one.
                workScheduler.schedule(transportContext, attemptNumber + 1, true);
                // Returning here skips the final recordNextCallTime, which the critical section
                // above has already done.
                return response;
            }
            // OK, invalid payload and every other non-transient answer all reach this call.
            eventStore.recordSuccess(batch);
            if (response.isOk()) {
                // Example: accepted answers asking 1000 ms and then 5000 ms leave 5000.
                nextRequestWaitMillis = Math.max(nextRequestWaitMillis, response.nextRequestMillis);
                // This follow-up runs only when the metrics event went out in an accepted batch.
                if (withMetrics) {
                    guard.runCriticalSection(new CallbackDispatcher(27, this));
                }
            } else if (response.isInvalidPayload()) {
                // An invalid batch is counted by transport name. Example: three events of A and
                // one of B give {A=3, B=1}, and each count is recorded as dropped with
                // INVALID_PAYLOAD.
                Map<String, Integer> dropped = new HashMap<>();
                for (PersistedEvent persisted : batch) {
                    Integer count = dropped.get(persisted.event.transportName);
                    dropped.put(persisted.event.transportName, count == null ? 1 : count + 1);
                }
                guard.runCriticalSection(() -> {
                    for (Map.Entry<String, Integer> entry : dropped.entrySet()) {
                        store.recordDropped(entry.getValue(), DropReason.INVALID_PAYLOAD, entry.getKey());
                    }
                    return null;
                });
            }
        }
        // Once the store is empty, the next call time is now plus the largest requested wait.
        eventStore.recordNextCallTime(transportContext, clock.getTime() + nextRequestWaitMillis);
        return response;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnectedOrConnecting();
    }
}
