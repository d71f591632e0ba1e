// Transition table of the flow manager's result handler: after the document step 1, after liveness 2.
package app.documents;

public abstract class FlowStepMapping {
    /** Indexed by DocumentStepType ordinal; SEND_STEP and COMPLETE stay 0 (the flow is complete). */
    public static final int[] transitions;

    static {
        int[] map = new int[DocumentStepType.values().length];
        map[DocumentStepType.DOCUMENT_STEP.ordinal()] = 1;
        map[DocumentStepType.LIVENESS_STEP.ordinal()] = 2;
        transitions = map;
    }
}
