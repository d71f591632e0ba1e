// LivenessFaceDetectionTask case 0 under the name LivenessActivity launches it by: attach the face detector to a LivenessController and start it.
package components;

import app.documents.LivenessFaceDetectionTask;

import kotlin.coroutines.Continuation;

public final class FaceDetectionBlock extends LivenessFaceDetectionTask {
    public FaceDetectionBlock(Object controller, Continuation completion, int caseNumber) {
        super(controller, completion, caseNumber);
    }
}
