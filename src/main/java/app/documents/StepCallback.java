// A chain of steps (SequentialCallbackChain), which its steps report to.
package app.documents;

public interface StepCallback extends AnalysisListener {
}
