// Stand-in for ML Kit's telemetry log record (the event's details).
package common;

public class LogRecord {
    public LogDetails details;
}
