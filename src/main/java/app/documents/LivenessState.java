// The liveness screen's status: the capture phase and the face error code shown with it ("" for none).
package app.documents;

public class LivenessState {
    public final ProcessState status;
    public final String message;

    public LivenessState(ProcessState status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return status + (message.isEmpty() ? "" : ": " + message);
    }
}
