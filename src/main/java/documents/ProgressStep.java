// Screen an analytics event belongs to (the names ScreenNames registers); also LivenessStep, PreviewSteps, ProcessStep at the callers.
package documents;

public enum ProgressStep {
    STEPS("Steps"),
    SEND("Send"),
    TUTORIAL("Tutorial"),
    LIVENESS_CAPTURE("LivenessCapture"),
    LIVENESS_PREVIEW("LivenessPreview");

    public final String screenName;

    ProgressStep(String screenName) {
        this.screenName = screenName;
    }
}
