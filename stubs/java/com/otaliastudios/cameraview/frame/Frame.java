// Stand-in for com.otaliastudios.cameraview.frame.Frame (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

/**
 * A preview frame as the camera sensor delivers it: NV21 bytes in sensor orientation, with the
 * rotation that turns them upright for the user.
 */
public class Frame {
    private byte[] data;
    private final int rotationToUser;
    private final Size size;

    public Frame(byte[] data, int rotationToUser, Size size) {
        this.data = data;
        this.rotationToUser = rotationToUser;
        this.size = size;
    }

    private void ensureHasContent() {
        if (data == null) {
            throw new IllegalStateException("You should not access a released frame. If this frame was passed to a FrameProcessor, you can only use its contents synchronously, for the duration of the process() method.");
        }
    }

    public void release() {
        data = null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        ensureHasContent();
        return (T) data;
    }

    public int getRotationToUser() {
        ensureHasContent();
        return rotationToUser;
    }

    public Size getSize() {
        ensureHasContent();
        return size;
    }
}
