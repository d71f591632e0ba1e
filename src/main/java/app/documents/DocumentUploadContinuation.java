/*
 * Continuation for the owner SdkTask's execute call, carrying fields for three strings, a pending
 * task, the resumed result and a label. invokeSuspend sets the label's top bit, leaving its other
 * bits as they were, and calls execute again with null arguments and itself.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DocumentUploadContinuation extends ContinuationImpl {
    public SdkTask pendingTask;
    public String firstArg;
    public String secondArg;
    public String thirdArg;
    public Object result;
    public int label;
    public final SdkTask owner;

    public DocumentUploadContinuation(SdkTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the resumed result, flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
