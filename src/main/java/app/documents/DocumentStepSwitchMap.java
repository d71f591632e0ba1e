/*
 * Builds one lookup table sized to the DocumentStep constants that maps each step to the case of
 * DocumentSendViewModel.getDocumentTypes that lists its document types (ordinals 0, 1 and 2 to
 * cases 1, 2 and 3, and so on; both typified books share case 6); each write has its own try, so
 * one failing leaves the rest set.
 */
package app.documents;

/** Ordinal lookup table used by switches over {@link DocumentStep}. */
public abstract class DocumentStepSwitchMap {
    public static final int[] $SwitchMap$app$documents$DocumentStep;

    static {
        int[] stepMap = new int[DocumentStep.values().length];
        try {
            stepMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentStep step = DocumentStep.CRLV;
            stepMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentStep step = DocumentStep.PROOF_OF_ADDRESS;
            stepMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        stepMap[DocumentStep.PROOF_OF_ADDRESS_DIGITAL.ordinal()] = 4;
        stepMap[DocumentStep.TYPIFIED.ordinal()] = 5;
        stepMap[DocumentStep.PASSPORT_BOOK.ordinal()] = 6;
        stepMap[DocumentStep.DRIVER_LICENSE.ordinal()] = 6;
        stepMap[DocumentStep.RG.ordinal()] = 7;
        stepMap[DocumentStep.CRNM.ordinal()] = 8;
        stepMap[DocumentStep.RNE.ordinal()] = 9;
        stepMap[DocumentStep.CIN.ordinal()] = 10;
        stepMap[DocumentStep.GENERIC.ordinal()] = 11;
        stepMap[DocumentStep.GENERIC_TWO_SIDED.ordinal()] = 12;
        $SwitchMap$app$documents$DocumentStep = stepMap;
    }
}
