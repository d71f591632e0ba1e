/*
 * Maps DocumentType ordinals to case numbers in swapped order: ordinal 1 becomes 1, ordinal 0
 * becomes 2, and every other ordinal stays 0.
 */
package app.documents;

import app.model.DocumentType;

public abstract class CrlvCnhSwitchMap {
    public static final int[] $SwitchMap$app$model$DocumentType;

    static {
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DocumentType = mapping;
    }
}
