package app.integrity;

/** CaptureIntentFactory as the flow screens name it for single-page documents. */
public final class SideDocRouteFactory extends CaptureIntentFactory {
    private SideDocRouteFactory() {
    }
}
