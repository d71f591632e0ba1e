// LivenessState under the name the view model starts it with.
package app.documents;

public class LivenessStatus extends LivenessState {
    public LivenessStatus(ProcessState status, String message) {
        super(status, message);
    }
}
