// Status of an analytics flow event ("flowStatus"); also FlowEventStatus, FlowScreenKind, TrackingStatus at the callers.
package documents;

public enum EventSource {
    START("Start"),
    COMPLETED("Completed"),
    ERROR("Error");

    public final String value;

    EventSource(String value) {
        this.value = value;
    }
}
