// The capture document type: one enum behind every DocumentType / GenericDocumentType name the code imports.
package app.model;

/**
 * The order is fixed by GaltalorPayload.getSubCategory/getTag, the switch maps and the
 * "document_type" extras, which all carry the ordinal (20 = GENERIC is their default).
 * fileName is the prefix of the stored picture files; no fileName is contained in another, so the
 * prefix and substring matches of the stores keep the types apart.
 */
public enum DocumentType {
    CNH("cnh", "cnh_full", Bounds.CARD),
    CRLV("crlv", "crlv_full", Bounds.PAGE),
    RG_GENERIC("rg", "rg_full", Bounds.CARD),
    RG_FRONT("rg_front", "rg_front", Bounds.CARD),
    RG_BACK("rg_back", "rg_back", Bounds.CARD),
    CRNM_GENERIC("crnm", "crnm_full", Bounds.CARD),
    CRNM_FRONT("crnm_front", "crnm_front", Bounds.CARD),
    CRNM_BACK("crnm_back", "crnm_back", Bounds.CARD),
    RNE_GENERIC("rne", "rne_full", Bounds.CARD),
    RNE_FRONT("rne_front", "rne_front", Bounds.CARD),
    RNE_BACK("rne_back", "rne_back", Bounds.CARD),
    CIN_GENERIC("cin", "cin_full", Bounds.CARD),
    CIN_FRONT("cin_front", "cin_front", Bounds.CARD),
    CIN_BACK("cin_back", "cin_back", Bounds.CARD),
    TYPIFIED("typified", "typified_full", Bounds.PAGE),
    TYPIFIED_FRONT("typified_front", "typified_front", Bounds.PAGE),
    TYPIFIED_BACK("typified_back", "typified_back", Bounds.PAGE),
    PROOF_OF_ADDRESS("proof_of_address", "proof_of_address_full", Bounds.PAGE),
    PROOF_OF_ADDRESS_FRONT("proof_of_address_front", "proof_of_address_front", Bounds.PAGE),
    PROOF_OF_ADDRESS_BACK("proof_of_address_back", "proof_of_address_back", Bounds.PAGE),
    GENERIC("generic", "generic_full", Bounds.PAGE),
    GENERIC_FRONT("generic_front", "generic_front", Bounds.PAGE),
    GENERIC_BACK("generic_back", "generic_back", Bounds.PAGE),
    LIVENESS_FRAME_SERIOUS("liveness_serious", "liveness_serious", Bounds.CARD),
    LIVENESS_FRAME_SMILE("liveness_smile", "liveness_smile", Bounds.CARD);

    /** The two document cards of the upload screen (DocumentOption FIRST and SECOND). */
    public static final DocumentType FIRST = CNH;
    public static final DocumentType SECOND = CRLV;

    /** Payload name of a printed capture (liveness frames add "-index"). */
    public final String label;
    public final String fileName;
    /** The same prefix under the name the payload store reads. */
    public final String fileKey;
    /** Picture size bounds for the manual capture, portrait 9:16. */
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;

    DocumentType(String label, String fileName, int[] bounds) {
        this.label = label;
        this.fileName = fileName;
        this.fileKey = fileName;
        this.minWidth = bounds[0];
        this.minHeight = bounds[1];
        this.maxWidth = bounds[2];
        this.maxHeight = bounds[3];
    }

    private static final class Bounds {
        // ID-card sized documents and faces: the document capture's own 720x1280..1440x2560.
        static final int[] CARD = {720, 1280, 1440, 2560};
        // Full pages: the remote configuration's default screen resolution.
        static final int[] PAGE = {1080, 1920, 2160, 3840};
    }
}
