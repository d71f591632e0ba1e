package app.documents;

/** The upload settings FileUploader reads: cm, the code of the image-integrity challenge in use. */
public final class SdkSettings {
    public final int cm;

    public SdkSettings(int cm) {
        this.cm = cm;
    }
}
