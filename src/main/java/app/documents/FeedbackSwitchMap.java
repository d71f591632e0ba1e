// The name DigitalDocumentFeedbackActivity reads FeedbackTypeSwitchMap's table under.
package app.documents;

public abstract class FeedbackSwitchMap extends FeedbackTypeSwitchMap {
    public static final int[] feedbackTypeIndex = $SwitchMap$capture$FeedbackType;
}
