// Single analytics actions logged through utils.ListUtils.logEvent.
package documents;

public enum AnalyticsEvent {
    FINISHED_SEND("FinishedSend"),
    RESEND_PHOTOS("ResendPhotos");

    public final String actionName;

    AnalyticsEvent(String actionName) {
        this.actionName = actionName;
    }
}
