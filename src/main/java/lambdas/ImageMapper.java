// Turns the faces found in a frame into the chain's next input, or into the error that stops it.
package lambdas;

import android.graphics.Rect;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.util.List;

import app.documents.FaceDetectorProcessor;
import app.documents.FrameMeta;
import app.documents.LivenessData;
import app.documents.RemoteConfigState;
import app.streams.EmitCallback;

public final class ImageMapper implements EmitCallback {
    public final FaceDetectorProcessor processor;
    public final int kind;
    public final InputImage image;

    public ImageMapper(FaceDetectorProcessor processor, int kind, InputImage image) {
        this.processor = processor;
        this.kind = kind;
        this.image = image;
    }

    @Override
    public Object invoke(Object value) {
        List<?> faces = (List<?>) value;
        Face face = null;
        // Keeps the face with the largest bounding-box area; on equal areas the earlier face
        // stays, since the test is strictly greater. An empty list leaves face null.
        for (Object candidate : faces) {
            Rect box = ((Face) candidate).getBoundingBox();
            if (face == null || box.width() * box.height() > face.getBoundingBox().width() * face.getBoundingBox().height()) {
                face = (Face) candidate;
            }
        }
        // Every path returns null; the outcome reaches the chain only through the processor's
        // listener.
        if (face == null) {
            processor.listener.onError("NO_FACE_ERROR");
            return null;
        }
        // At 90 or 270 degrees the frame is upright only after turning, so width and height are
        // swapped: a 640 by 480 image rotated 90 gives a frame 480 wide and 640 high.
        boolean turned = image.getRotationDegrees() % 180 != 0;
        Float smiling = face.getSmilingProbability();
        // The metadata is built before the smile test but is only passed on when the face passes
        // it.
        FrameMeta meta = new FrameMeta(face.getBoundingBox(), turned ? image.getHeight() : image.getWidth(),
                turned ? image.getWidth() : image.getHeight(), face.getHeadEulerAngleX(), face.getHeadEulerAngleY(),
                face.getHeadEulerAngleZ(), smiling);
        // The challenge processor only lets smiling faces through.
        if (processor.requireSmile && (smiling == null || smiling < RemoteConfigState.smileScore)) {
            // A missing smiling probability counts as not smiling whenever requireSmile is set.
            processor.listener.onError("NON_SMILING_ERROR");
            return null;
        }
        processor.listener.onSuccess(new LivenessData(meta, processor.inputData.bitmap));
        return null;
    }
}
