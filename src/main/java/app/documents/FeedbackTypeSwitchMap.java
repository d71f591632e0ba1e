/*
 * Builds, once at class load, an array indexed by FeedbackType ordinal that gives seven constants
 * the case numbers 1 to 7; any other ordinal stays 0. Each assignment has its own try, so a
 * constant missing at run time leaves its slot at 0 and the remaining slots still fill.
 */
package app.documents;

// Maps FeedbackType constants to the indices used by switches over them.
public abstract class FeedbackTypeSwitchMap {
    /**
     * Code switches on $SwitchMap$capture$FeedbackType[value.ordinal()]; a 0 entry goes to that
     * switch's default branch.
     */
    public static final int[] $SwitchMap$capture$FeedbackType;

    static {
        int[] indices = new int[FeedbackType.values().length];
        try {
            indices[FeedbackType.FEEDBACK_SUCCESS_FINISH_SINGLE_DOC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FeedbackType.FEEDBACK_SUCCESS_FINISH_MULTI_STEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FeedbackType.FEEDBACK_SUCCESS_ALMOST_THERE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FeedbackType.FEEDBACK_FAIL_DOCUMENT_CNH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FeedbackType.FEEDBACK_FAIL_DOCUMENT_CRLV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FeedbackType.FEEDBACK_FAIL_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[FeedbackType.FEEDBACK_FAIL_SIZE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$capture$FeedbackType = indices;
    }
}
