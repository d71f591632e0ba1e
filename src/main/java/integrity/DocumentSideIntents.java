package integrity;

/** CaptureIntentFactory as the side selector names it for the front and back pictures. */
public final class DocumentSideIntents extends app.integrity.CaptureIntentFactory {
    private DocumentSideIntents() {
    }
}
