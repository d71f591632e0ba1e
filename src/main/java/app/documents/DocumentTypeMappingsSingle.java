/*
 * Only DocumentType ordinal 1 gets a case number, 1; every other ordinal reads 0 and matches no
 * case.
 */
package app.documents;

import app.model.DocumentType;

// Switch case labels indexed by DocumentType ordinal.
public abstract class DocumentTypeMappingsSingle {
    public static final int[] $SwitchMap$app$model$DocumentType;

    static {
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DocumentType = mapping;
    }
}
