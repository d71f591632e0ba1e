package app.metrics.storage;

/** One unit of database work for a TaskRunner. */
public final class Task {
    public final Runnable runnable;

    public Task(Runnable runnable) {
        this.runnable = runnable;
    }
}
