// State of a FlowStepView (StepState in FlowManagerActivity); FlowStepView branches on the ordinal.
package app.documents;

/** 0 normal, 1 dimmed "locked", 2 done. */
public enum FlowStepState {
    ENABLE,
    DISABLE,
    DONE
}
