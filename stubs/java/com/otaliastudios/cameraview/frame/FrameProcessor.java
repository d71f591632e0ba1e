// Stand-in for com.otaliastudios.cameraview.frame.FrameProcessor (cameraview AAR can't be used here).
package com.otaliastudios.cameraview.frame;

public interface FrameProcessor {
    void process(Frame frame);
}
