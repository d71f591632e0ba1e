// Step of the flow manager (FlowStep at the Java twin): document, liveness, send, then done.
package app.documents;

/** Ordinals 0-3 are the FlowStepMappings cases 1-4; saved under "STATE_KEY". */
public enum DocumentStepType {
    DOCUMENT_STEP,
    LIVENESS_STEP,
    SEND_STEP,
    COMPLETE
}
