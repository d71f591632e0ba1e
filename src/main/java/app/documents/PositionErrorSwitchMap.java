/*
 * Builds two ordinal-to-case tables in one static block: errorMap, sized to the PositionError
 * constants, maps ordinals 0 through 4 to cases 1 through 5, and typeMap, sized to the
 * GenericDocumentType constants, gives cases 1 through 19 to nineteen document-type ordinals in a
 * scattered order. Each write has its own try, so a NoSuchFieldError on one leaves the others in
 * place.
 */
package app.documents;

import app.model.DocumentType;
import capture.QualityStatus;

/** Ordinal lookup tables used by switches over {@link PositionError} and document types. */
public abstract class PositionErrorSwitchMap {
    /**
     * Receives errorMap, so its length is the PositionError count and it is indexed by
     * PositionError ordinals.
     */
    public static final int[] $SwitchMap$app$documents$PositionError;

    static {
        int[] errorMap = new int[QualityStatus.values().length];
        try {
            errorMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QualityStatus error = QualityStatus.POSITION_ERROR;
            errorMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            QualityStatus error = QualityStatus.POSITION_ERROR;
            errorMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            QualityStatus error = QualityStatus.POSITION_ERROR;
            errorMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            QualityStatus error = QualityStatus.POSITION_ERROR;
            errorMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // Ordinal 20, for example, yields case 1 and ordinal 0 case 2; ordinals 2, 5, 8 and 11,
        // and any from 23 on, are never written and stay 0.
        int[] typeMap = new int[DocumentType.values().length];
        try {
            typeMap[20] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[17] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[14] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[21] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[3] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[9] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[6] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[12] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[15] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[18] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[22] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[4] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[10] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[7] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[13] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[16] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[19] = 19;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$documents$PositionError = errorMap;
        $SwitchMap$app$model$DocumentType = typeMap;
    }

    // The name QualityChecksBarView.setMessageByDocType reads the document-type table under.
    public static final int[] $SwitchMap$app$model$DocumentType;
}
