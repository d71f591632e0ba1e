package app.metrics.storage;

/** Runs database tasks one after another off the main thread. */
public interface TaskRunner {
    void start();

    void stop();

    void execute(Task task);
}
