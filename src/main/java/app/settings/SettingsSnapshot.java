package app.settings;

/** The SDK switches as they stood when initialize ran. */
public final class SettingsSnapshot {
    public final boolean enabled;
    public final int count;

    public SettingsSnapshot(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }
}
