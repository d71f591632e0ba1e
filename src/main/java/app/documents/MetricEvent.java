package app.documents;

/** One metric event the SDK sends to v2/metrics (wrapped as {"event": ...}). */
public interface MetricEvent {
}
