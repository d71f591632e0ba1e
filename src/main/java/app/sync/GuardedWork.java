package app.sync;

/** Work run inside the event store's critical section (one database transaction). */
public interface GuardedWork {
    Object execute();
}
