/*
 * Translates DocumentType ordinals into case numbers for switches over the enum: the static block
 * fills an array sized to the enum, and a slot never written keeps 0, which matches no case.
 */
package app.documents;

import app.model.DocumentType;

// Switch case labels indexed by DocumentType ordinal.
public abstract class DocumentTypeMappings {
    public static final int[] $SwitchMap$app$model$DocumentType;

    static {
        // Ordinals 0, 1, 3, 4, 23, 9, 10, 6, 7, 12 and 13 get labels 1 to 11 in that order;
        // ordinal 2, for example, reads 0.
        int[] mapping = new int[DocumentType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[23] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[10] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[12] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[13] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DocumentType = mapping;
    }
}
