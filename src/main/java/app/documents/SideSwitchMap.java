/*
 * Maps DocumentType ordinals directly to case numbers: ordinal 0 becomes 1, ordinal 1 becomes 2,
 * and anything else stays 0.
 */
package app.documents;

import app.model.DocumentType;

public abstract class SideSwitchMap {
    public static final int[] $SwitchMap$app$model$DocumentType;

    static {
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DocumentType = mapping;
    }
}
