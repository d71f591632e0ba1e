/*
 * Builds a DocumentFlow ordinal-to-case table once, when the class loads. Ordinal 2 maps to 1,
 * ordinal 0 maps to 2, and the rest stay 0.
 */
package app.documents;

import app.flow.DocumentFlow;

// Switch table from DocumentFlow ordinals to case indices.
public abstract class DocumentFlowSwitchMap {
    public static final int[] $SwitchMap$app$flow$DocumentFlow;

    static {
        // Writing index 2 needs at least three constants; otherwise the uncaught index error stops
        // class initialization.
        int[] mapping = new int[DocumentFlow.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$flow$DocumentFlow = mapping;
    }

    // The name SelectDocumentFragment reads the table under.
    public static final int[] stageMap = $SwitchMap$app$flow$DocumentFlow;
}
