// Stand-in for ML Kit's telemetry event details (built from the logging options).
package common;

import logconfig.LogFlags;

public class LogDetails {
    public final LogFlags flags;

    public LogDetails(LogFlags flags) {
        this.flags = flags;
    }
}
