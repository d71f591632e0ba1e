/*
 * Static lookup tables for switch statements over DocumentType. Each slot is indexed by a
 * constant's ordinal and holds the case number that switch uses. Slots left unset stay 0, which
 * matches no case. The second table is not built here; it is the same array as SideSwitchMap's
 * table.
 */
package app.documents;

import app.model.DocumentType;

// Maps DocumentType ordinals to the case labels of switches over DocumentType.
public abstract class DocumentTypeSwitchMap {
    public static final int[] $SwitchMap$app$documents$DocumentType;

    static {
        // The array is sized by the enum's constant count. Slots 0 to 11 are written and only
        // NoSuchFieldError is caught, so an enum with fewer than twelve constants makes class
        // initialization fail.
        int[] map = new int[DocumentType.values().length];
        try {
            // For example, ordinal 7 maps to case 1, ordinal 8 to case 2, and ordinal 0 ends up as
            // case 11.
            map[7] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[8] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[2] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[3] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[9] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[10] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[11] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[0] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            DocumentType type = DocumentType.GENERIC;
            map[1] = 12;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after every slot has been written.
        $SwitchMap$app$documents$DocumentType = map;
    }

    // DocumentNavigationAction reads CNH as case 1 and CRLV as case 2, the table SideSwitchMap holds.
    public static final int[] $SwitchMap$doctype$GenericDocumentType = SideSwitchMap.$SwitchMap$app$model$DocumentType;
}
