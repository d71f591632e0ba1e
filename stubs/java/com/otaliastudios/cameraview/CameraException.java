// Stand-in for com.otaliastudios.cameraview.CameraException (cameraview AAR can't be used here).
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
