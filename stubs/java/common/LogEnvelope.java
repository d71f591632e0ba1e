// Stand-in for ML Kit's telemetry envelope (the record as sent).
package common;

public class LogEnvelope {
    public final LogRecord record;

    public LogEnvelope(LogRecord record) {
        this.record = record;
    }
}
