// Which journey the SDK runs: a document only, a liveness check only, or both.
package app.flow;

/**
 * Serializable (as every enum) because screens pass it as the "flow" extra. The order follows the
 * callers that index it: TutorialActivity reads flow 1 as LIVENESS, and SelectDocumentFragment's
 * stage table sends ordinal 0 (DOC) to the digital-file tips and ordinal 2 (COMPLETE) to the
 * multi-step continuation.
 */
public enum DocumentFlow {
    DOC,
    LIVENESS,
    COMPLETE
}
