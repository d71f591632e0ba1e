/*
 * Builds two lookup tables, one sized to the GenericDocumentType constants and one to the
 * DigitalDocumentType constants, that turn an enum ordinal into a small case number; ordinals
 * never set stay 0, a value no case here uses.
 */
package app.documents;

import app.model.DocType;
import app.model.DocumentType;

/** Ordinal lookup tables used by switches over the document type enums. */
public abstract class GenericDigitalTypeSwitchMaps {
    public static final int[] $SwitchMap$app$doctype$GenericDocumentType;
    public static final int[] $SwitchMap$app$digital$DigitalDocumentType;

    static {
        int[] genericMap = new int[DocumentType.values().length];
        try {
            genericMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$doctype$GenericDocumentType = genericMap;
        // Each digital entry has its own try block, so a NoSuchFieldError on one leaves the others
        // set; ordinal 0 gives case 1, ordinal 3 gives case 2, and so on.
        int[] digitalMap = new int[DocType.values().length];
        try {
            digitalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            digitalMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            digitalMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            digitalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            digitalMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            digitalMap[2] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$digital$DigitalDocumentType = digitalMap;
    }
}
