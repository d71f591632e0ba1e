// LivenessState under the name LivenessActivity gives it (getErrorMessage reads its message).
package components;

import app.documents.LivenessState;
import app.documents.ProcessState;

public class FaceError extends LivenessState {
    public FaceError(ProcessState status, String message) {
        super(status, message);
    }
}
