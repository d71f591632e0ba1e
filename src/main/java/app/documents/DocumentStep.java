// The document a flow asks for (GaltalorDocumentStep / ImageQuality / DocumentStep at the callers); Serializable as the "doc_type"/"send_doc_type" extras.
package app.documents;

/**
 * The order follows the cases of DocumentSendViewModel.getDocumentTypes through
 * DocumentStepSwitchMap: CNH, CRLV and PROOF_OF_ADDRESS are the first three. Single-page steps
 * (CNH, CRLV, PROOF_OF_ADDRESS, TYPIFIED, GENERIC) are captured directly; the others go through the
 * front/back side selector.
 */
public enum DocumentStep {
    CNH,
    CRLV,
    PROOF_OF_ADDRESS,
    PROOF_OF_ADDRESS_DIGITAL,
    TYPIFIED,
    PASSPORT_BOOK,
    DRIVER_LICENSE,
    RG,
    CRNM,
    RNE,
    CIN,
    GENERIC,
    GENERIC_TWO_SIDED
}
