// Stand-in for com.otaliastudios.cameraview.CameraException (cameraview AAR can't be used here).
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public static final int REASON_UNKNOWN = 0;
    public static final int REASON_FAILED_TO_CONNECT = 1;
    public static final int REASON_PICTURE_FAILED = 4;

    private final int reason;

    public CameraException(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
