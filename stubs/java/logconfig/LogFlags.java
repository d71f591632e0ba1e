// Stand-in for ML Kit's telemetry logging options (enabled flag and its state).
package logconfig;

public class LogFlags {
    public boolean enabled;
    public Boolean enabledState;

    @Override
    public String toString() {
        return "LogFlags{enabled=" + enabled + ", enabledState=" + enabledState + "}";
    }
}
