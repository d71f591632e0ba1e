package synchronization;

import app.sync.GuardedWork;

/** Runs work exclusively against the event store; the result of the work is returned. */
public interface SynchronizationGuard {
    Object runCriticalSection(GuardedWork work);
}
