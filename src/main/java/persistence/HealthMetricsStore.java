package persistence;

import app.metrics.DropReason;

/** Counts the events dropped per log source and reason, for the client metrics upload. */
public interface HealthMetricsStore {
    void recordDropped(long count, DropReason reason, String logSource);
}
