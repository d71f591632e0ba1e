// The owner of a liveness step chain (LivenessController), as LivenessFrameChecker reports to it.
package app.documents;

public interface ErrorHandler extends ErrorCallback {
}
