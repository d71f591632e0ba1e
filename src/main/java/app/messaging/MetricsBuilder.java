/*
 * A mutable holder whose public fields callers fill directly before build assembles a
 * ClientMetrics.
 */
package app.messaging;

import app.metrics.ClientMetrics;

import java.util.ArrayList;
import java.util.List;

/** Collects the parts of a ClientMetrics; the time window is required. */
public final class MetricsBuilder {
    public ClientMetrics.TimeWindow timeWindow;
    public List<ClientMetrics.SourceMetrics> logSourceMetrics = new ArrayList<>();
    public ClientMetrics.StorageMetrics globalMetrics;
    public String appNamespace = "";

    public ClientMetrics build() {
        // Only timeWindow is checked. globalMetrics may stay null, and appNamespace defaults to
        // empty.
        if (timeWindow == null) {
            throw new IllegalStateException("Missing required properties: timeWindow");
        }
        return new ClientMetrics(timeWindow, logSourceMetrics, globalMetrics, appNamespace);
    }
}
