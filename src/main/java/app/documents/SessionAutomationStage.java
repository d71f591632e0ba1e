// Analytics stage tracked while a tutorial is paged through.
package app.documents;

public enum SessionAutomationStage {
    START,
    STEP,
    FINISH
}
