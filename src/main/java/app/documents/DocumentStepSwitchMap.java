/*
 * Builds one lookup table sized to the DocumentStep constants that maps ordinals 0, 1 and 2 to
 * case numbers 1, 2 and 3; each write has its own try, so one failing leaves the rest set.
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
            DocumentStep step = DocumentStep.DOCUMENT_STEP;
            stepMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentStep step = DocumentStep.DOCUMENT_STEP;
            stepMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$documents$DocumentStep = stepMap;
    }
}
