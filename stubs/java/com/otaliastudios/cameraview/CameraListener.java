// Stand-in for com.otaliastudios.cameraview.CameraListener (cameraview AAR can't be used here).
package com.otaliastudios.cameraview;

/** Callbacks of a CameraView, all called on the main thread. */
public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }
}
