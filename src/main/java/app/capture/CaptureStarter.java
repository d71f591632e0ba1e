package app.capture;

/** Opens one SDK capture screen from the host activity. */
public interface CaptureStarter {
    void start();
}
