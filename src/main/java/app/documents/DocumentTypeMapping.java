/*
 * Builds a lookup from GenericDocumentType ordinal to a case number once, when the class loads.
 * Ordinals 3, 0, 9, 6 and 12 map to 1 through 5; every other ordinal stays 0.
 */
package app.documents;

import android.content.Intent;

import app.model.DocumentType;

// Switch table from GenericDocumentType ordinals to case indices.
public abstract class DocumentTypeMapping {
    public static final int[] $SwitchMap$app$documenttypes$GenericDocumentType;

    static {
        // Writing index 12 needs at least thirteen constants. With fewer, the
        // ArrayIndexOutOfBoundsException is not caught by the NoSuchFieldError handlers and class
        // initialization fails.
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[12] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$documenttypes$GenericDocumentType = mapping;
    }

    /** The document type of a screen's intent, as DocumentTypes reads it. */
    public static DocumentType readDocumentType(Intent intent) {
        return DocumentTypes.getDocumentTypeFromIntent(intent);
    }
}
