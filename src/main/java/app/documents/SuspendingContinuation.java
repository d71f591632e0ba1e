/*
 * Resumption object for processFrame: it saves the resumed value in result, sets the top bit of
 * label and calls processFrame again with itself and a null first argument.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DocumentQualityMonitor owner;

    public SuspendingContinuation(DocumentQualityMonitor monitor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = monitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processFrame(null, this);
    }
}
