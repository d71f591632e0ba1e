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

    public SequentialCallbackChain(ErrorCallback callback) {
        this.callback = callback;
        this.tasks = new ArrayList<>();
    }

    @Override
    public final void onError(String error) {
        ((ErrorCallback) this.callback).onError(error);
    }

    // Runs the next step, or reports success once every step has completed.
    @Override
    public final void onSuccess(Object params) {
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
