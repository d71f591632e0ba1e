package app.guard;

/** The name GaltalorSharePlugin's scheduler factory reads for synchronization.SynchronizationGuard. */
public interface SyncGuard extends synchronization.SynchronizationGuard {
}
