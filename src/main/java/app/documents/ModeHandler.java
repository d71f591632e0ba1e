// Chain step that checks a detected face against the remote-config limits: distance, centring and head angles.
package app.documents;

import android.graphics.Rect;

public final class ModeHandler implements InputHandler {
    /**
     * Each frame gets exactly one outcome: onError with the failing check's code, or onSuccess
     * with the unchanged frame data.
     */
    public final SequentialCallbackChain chain;
    /** When set, faces pass without the position checks. */
    public final boolean skipChecks;
    /** Monotonic milliseconds of the last face that passed. */
    public long lastDetectedTime = -1;

    public ModeHandler(SequentialCallbackChain chain, boolean skipChecks) {
        this.chain = chain;
        this.skipChecks = skipChecks;
    }

    @Override
    public void onResult(Object value) {
        // A frame with no face box passes without checks, as does every frame when skipChecks is
        // set.
        LivenessData data = (LivenessData) value;
        String error = skipChecks || data.boundingBox == null ? null : check(data.boundingBox);
        if (error != null) {
            chain.onError(error);
            return;
        }
        // Stamped only on a pass, in milliseconds from nanoTime, so it does not jump when the wall
        // clock changes.
        lastDetectedTime = System.nanoTime() / 1000000;
        chain.onSuccess(data);
    }

    /**
     * Checks run in a fixed order and the first failure wins: distance, centring, then the Y, X
     * and Z angles.
     */
    static String check(FrameMeta meta) {
        Rect box = meta.box;
        // A face's width as a fraction of the frame's width: a 300 px box in a 1000 px frame gives
        // 0.3.
        double size = (double) box.width() / meta.frameWidth;
        if (size < RemoteConfigState.minFaceDistanceThreshold) {
            return "TOO_FAR_ERROR";
        }
        if (size > RemoteConfigState.maxFaceDistanceThreshold) {
            return "TOO_CLOSE_ERROR";
        }
        // Offsets from the centre, as fractions of the frame: -0.5 is the left or top edge, +0.5
        // the right or bottom edge.
        double dx = box.exactCenterX() / meta.frameWidth - 0.5;
        double dy = box.exactCenterY() / meta.frameHeight - 0.5;
        String row = dy < -RemoteConfigState.verticalCenterFaceThreshold ? "TOP_"
                : dy > RemoteConfigState.verticalCenterFaceThreshold ? "LOWER_" : "";
        // CENTER_ appears only when the row is off but the column is not, e.g. dy = -0.3 past a
        // 0.2 threshold with dx = 0 gives TOP_CENTER_EDGE_FACE_ERROR.
        String column = dx < -RemoteConfigState.horizontalCenterFaceThreshold ? "LEFT_"
                : dx > RemoteConfigState.horizontalCenterFaceThreshold ? "RIGHT_" : row.isEmpty() ? "" : "CENTER_";
        if (!row.isEmpty() || !column.isEmpty()) {
            return row + column + "EDGE_FACE_ERROR";
        }
        if (Math.abs(meta.eulerY) > RemoteConfigState.eulerThresholdY) {
            return meta.eulerY > 0 ? "LEFT_TILTED_FACE_ERROR" : "RIGHT_TILTED_FACE_ERROR";
        }
        if (Math.abs(meta.eulerX) > RemoteConfigState.eulerThresholdX) {
            return meta.eulerX > 0 ? "UP_TILTED_FACE_ERROR" : "DOWN_TILTED_FACE_ERROR";
        }
        if (Math.abs(meta.eulerZ) > RemoteConfigState.eulerThresholdZ) {
            return meta.eulerZ > 0 ? "RECLINED_LEFT_TILTED_FACE_ERROR" : "RECLINED_RIGHT_TILTED_FACE_ERROR";
        }
        return null;
    }
}
