// Flow named in an analytics event ("flowName"); also EventKind, FlowEvent, FlowEventKind, TrackingEvent at the callers.
package documents;

public enum EventType {
    DOCUMENT("Document"),
    LIVENESS("Liveness"),
    DIGITAL_DOCUMENT("DigitalDocument"),
    MULTI_STEP("MultiStep");

    public final String value;

    EventType(String value) {
        this.value = value;
    }
}
