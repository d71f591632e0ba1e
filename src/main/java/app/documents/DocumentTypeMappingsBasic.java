/*
 * Maps DocumentType ordinals 0, 1 and 2 to case numbers 1, 2 and 3 for a switch over the enum;
 * every other ordinal reads 0, which matches no case.
 */
package app.documents;

import app.model.DocumentType;

// Switch case labels indexed by DocumentType ordinal.
public abstract class DocumentTypeMappingsBasic {
    public static final int[] $SwitchMap$app$model$DocumentType;

    static {
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DocumentType = mapping;
    }
}
