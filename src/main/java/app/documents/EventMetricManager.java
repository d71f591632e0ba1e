package app.documents;

/** MetricsRegistry under the name the metric-send task reads; warns once when metrics are off. */
public final class EventMetricManager extends MetricsRegistry {
    public static boolean warnWhenDisabled = true;

    private EventMetricManager() {
    }
}
