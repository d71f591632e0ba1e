package co.galtalor.sdk.core.metrics.domain.entities;

/** The behaviour-metrics body; its events are written by the GaltalorEventSerializer reached here. */
public final class BehaviorMetricsBody {
    public static final BehaviorMetricsBody$GaltalorEventSerializer GaltalorEventSerializer = BehaviorMetricsBody$GaltalorEventSerializer.INSTANCE;

    private BehaviorMetricsBody() {
    }
}
