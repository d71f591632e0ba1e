package app.documents;

/** ItgpInfo as FileUploader builds it from the stored device integrity. */
public final class IntegrityPayload extends ItgpInfo {
    public IntegrityPayload(String token, Integer gicCode, Integer ecgpiCode) {
        super(token, gicCode, ecgpiCode);
    }
}
