// Runnable picked by kind; kind 7 is the liveness preview's frame step (FrameRunnable).
package app.tasks;

import app.documents.LivenessUploadViewModel;

import frames.FrameRunnable;

public final class TaskRunnable extends FrameRunnable {
    public final int kind;

    public TaskRunnable(int kind, LivenessUploadViewModel viewModel) {
        super(viewModel);
        this.kind = kind;
    }
}
