// Stand-in for com.otaliastudios.cameraview.frame.Frame (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

/**
 * A preview frame as the camera sensor delivers it: NV21 bytes in sensor orientation, with the
 * rotation that turns them upright for the user.
 */
public class Frame {
    private byte[] data;
    private final long time;
    private final int rotationToUser;
    private final int rotationToView;
    private final Size size;
    private final int format;

    public Frame(byte[] data, long time, int rotationToUser, int rotationToView, Size size, int format) {
        this.data = data;
        this.time = time;
        this.rotationToUser = rotationToUser;
        this.rotationToView = rotationToView;
        this.size = size;
        this.format = format;
    }

    private void ensureHasContent() {
        if (data == null) {
            throw new IllegalStateException("You should not access a released frame. If this frame was passed to a FrameProcessor, you can only use its contents synchronously, for the duration of the process() method.");
        }
    }

    /** A copy that stays valid after the processor returns. */
    public Frame freeze() {
        ensureHasContent();
        return new Frame(data.clone(), time, rotationToUser, rotationToView, size, format);
    }

    public void release() {
        data = null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        ensureHasContent();
        return (T) data;
    }

    public Class<?> getDataClass() {
        return byte[].class;
    }

    public long getTime() {
        ensureHasContent();
        return time;
    }

    public int getRotationToUser() {
        ensureHasContent();
        return rotationToUser;
    }

    public int getRotationToView() {
        ensureHasContent();
        return rotationToView;
    }

    @Deprecated
    public int getRotation() {
        return getRotationToUser();
    }

    public Size getSize() {
        ensureHasContent();
        return size;
    }

    public int getFormat() {
        ensureHasContent();
        return format;
    }
}
