/*
 * Holds two ordinal-to-case tables: DocumentFlow ordinals 0, 1 and 2 map to 1, 2 and 3, and
 * DocumentStepType ordinals 0 to 3 map to 1 to 4. Unset slots read 0 and match no case.
 */
package app.documents;

import app.flow.DocumentFlow;

// Switch case labels indexed by DocumentFlow and DocumentStepType ordinals.
public abstract class FlowStepMappings {
    public static final int[] $SwitchMap$app$flow$DocumentFlow;
    public static final int[] $SwitchMap$app$documents$DocumentStepType;

    static {
        int[] mapping = new int[DocumentFlow.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$flow$DocumentFlow = mapping;
        // ClickActionListener case 9 reads this table: labels 1, 2 and 3 pick the document,
        // liveness and send branches, while 4 and 0 pick none.
        int[] stepMapping = new int[DocumentStepType.values().length];
        try {
            stepMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentStepType step = DocumentStepType.DOCUMENT_STEP;
            stepMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentStepType step = DocumentStepType.DOCUMENT_STEP;
            stepMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentStepType step = DocumentStepType.DOCUMENT_STEP;
            stepMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$documents$DocumentStepType = stepMapping;
    }
}
