package app.events;

/** A messaging client event (message delivered or opened) as logged for analytics. */
public final class LogEvent {
    public final long projectNumber;
    public final String messageId;
    public final String instanceId;
    public final String packageName;
    public final String topic;
    // 1 delivered, 2 opened.
    public final int event;

    public LogEvent(long projectNumber, String messageId, String instanceId, String packageName, String topic, int event) {
        this.projectNumber = projectNumber;
        this.messageId = messageId;
        this.instanceId = instanceId;
        this.packageName = packageName;
        this.topic = topic;
        this.event = event;
    }
}
