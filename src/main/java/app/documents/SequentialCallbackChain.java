/*
 * Runs the ResultCallback steps in tasks one after another, with each success moving index
 * forward, and tells the wrapped ErrorCallback once every step is done or when one fails.
 */
package app.documents;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SequentialCallbackChain implements StepCallback {
    public final Object callback;
    public int index;
    public Object lastParams;
    public final ArrayList tasks;

    // The owner as the chain's steps name it (SensorErrorDetector, LivenessFrameChecker).
    public final Object errorCallback;
    public final Object errorHandler;
    /**
     * The liveness chains' steps by stage: entries (sensor check), processors (face detector) and
     * handlers (face checks). Each stage inserts into tasks ahead of the later ones, so the steps run
     * in stage order whatever order their owners add them in.
     */
    public final java.util.List entries = new Stage(0);
    public final java.util.List processors = new Stage(1);
    public final java.util.List handlers = new Stage(2);
    private final int[] stageSizes = new int[3];

    public SequentialCallbackChain(ErrorCallback callback) {
        this.callback = callback;
        this.tasks = new ArrayList<>();
        this.errorCallback = callback;
        this.errorHandler = callback;
    }

    private final class Stage extends java.util.AbstractList<Object> {
        private final int stage;

        Stage(int stage) {
            this.stage = stage;
        }

        private int start() {
            int start = 0;
            for (int i = 0; i < stage; i++) {
                start += stageSizes[i];
            }
            return start;
        }

        @Override
        public Object get(int i) {
            return tasks.get(start() + i);
        }

        @Override
        public int size() {
            return stageSizes[stage];
        }

        @Override
        public void add(int i, Object step) {
            tasks.add(start() + i, step);
            stageSizes[stage]++;
        }
    }

    // The names PreviewTextTask's frame loop uses for the step input, the next step and the steps.
    public final Object getCurrent() {
        return lastParams;
    }

    public final void setCurrent(Object value) {
        lastParams = value;
    }

    public final int getPosition() {
        return index;
    }

    public final void setPosition(int position) {
        index = position;
    }

    public final java.util.List<ResultCallback> getSteps() {
        return tasks;
    }

    @Override
    public final void onError(String error) {
        ((ErrorCallback) this.callback).onError(error);
    }

    // Runs the next step, or reports success once every step has completed.
    @Override
    public final void onSuccess(Object params) {
        // Each step gets what the step before it succeeded with.
        this.lastParams = params;
        // index is advanced before use, so the step at position 0 never runs here. With three
        // tasks, successes take index to 1 and then 2, running those steps, and the third success
        // reaches 3 and reports success.
        int nextIndex = ++this.index;
        ArrayList tasks = this.tasks;
        int size = tasks.size();
        Object callback = this.callback;
        if (nextIndex == size) {
            ((ErrorCallback) callback).onSuccess(params);
        } else if (this.index < tasks.size()) {
            ResultCallback step = (ResultCallback) tasks.get(this.index);
            Object lastParams = this.lastParams;
            Intrinsics.checkNotNull(lastParams);
            step.onResult(lastParams);
        } else {
            ((ErrorCallback) callback).onError("");
        }
    }
}
