package app.capture;

/** Opens an SDK multi-step flow screen from the host activity. */
public interface FlowStarter {
    void start();
}
