/*
 * Holds the suspended state of SdkTask.sendCrashLogs and re-enters that method when the coroutine
 * resumes.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SdkTask delegate;
    public Object result;
    public int label;
    public final SdkTask controller;

    public SuspendContinuation(SdkTask task, ContinuationImpl completion) {
        super(completion);
        this.controller = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the lower bits of label, then passes this same object
        // back, so sendCrashLogs continues with the stored result.
        this.label = this.label | 0x80000000;
        return this.controller.sendCrashLogs(this);
    }
}
