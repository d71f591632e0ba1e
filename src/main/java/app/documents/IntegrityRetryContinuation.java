/*
 * Holds suspension state for IntegrityLocationHandler.checkIntegrity. The fields keep the handler,
 * request and timestamp across suspension.
 */
package app.documents;

import app.binding.ActivityBinding;
import app.integrity.IntegrityLocationHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntegrityRetryContinuation extends ContinuationImpl {
    public Long timestamp;
    public Object result;
    public int continuationIndex;
    public final IntegrityLocationHandler delegate;
    public IntegrityLocationHandler client;
    public ActivityBinding request;
    public IntegrityRetryContinuation(IntegrityLocationHandler handler, ContinuationImpl completion) {
        super(completion);
        this.delegate = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationIndex |= Integer.MIN_VALUE;
        // Resuming stores the result, sets the sign bit of continuationIndex and calls
        // checkIntegrity again with this frame.
        return this.delegate.checkIntegrity(null, this);
    }
}
