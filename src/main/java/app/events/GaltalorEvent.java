package app.events;

import app.documents.MetricEvent;

import co.galtalor.sdk.core.metrics.domain.entities.BehaviorMetricsBody$GaltalorEventSerializer;

import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

/** A behaviour event built by GaltalorEventsManager: its type and the fields in tracking order. */
@JsonAdapter(BehaviorMetricsBody$GaltalorEventSerializer.class)
public final class GaltalorEvent implements MetricEvent {
    public final String type;
    public final Map<String, Object> data;

    public GaltalorEvent(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "GaltalorEvent(type=" + type + ", data=" + data + ")";
    }
}
