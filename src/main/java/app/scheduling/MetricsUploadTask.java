package app.scheduling;

import persistence.HealthMetricsStore;

/** The uploader as its client-metrics reset sees it: the store whose drop counters it clears. */
public abstract class MetricsUploadTask {
    public final HealthMetricsStore store;

    protected MetricsUploadTask(HealthMetricsStore store) {
        this.store = store;
    }
}
