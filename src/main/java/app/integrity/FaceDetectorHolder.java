// The process-wide face detector, built by the first liveness capture and shared by later ones.
package app.integrity;

import com.google.mlkit.vision.face.FaceDetector;

public final class FaceDetectorHolder {
    public static FaceDetector detector;

    private FaceDetectorHolder() {
    }
}
