package app.documents;

/** MtdfInfo as FileUploader builds it from the settings' cm. */
public final class CmPayload extends MtdfInfo {
    public CmPayload(int cm) {
        super(cm);
    }
}
