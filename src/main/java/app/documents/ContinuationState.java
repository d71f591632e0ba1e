/*
 * Holds suspension state for SdkTask.requestChallenge. The fields keep values across suspension,
 * and resuming sets the sign bit of continuationIndex.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public String appId;
    public Object continuationResult;
    public final SdkTask delegate;
    public String deviceId;
    public int continuationIndex;
    public ContinuationState(SdkTask task, ContinuationImpl completion) {
        super(completion);
        this.delegate = task;
    }

    public String token;
    public SdkTask service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.continuationResult = obj;
        this.continuationIndex |= Integer.MIN_VALUE;
        // Re-enters requestChallenge with null arguments and this frame, which carries the stored
        // state.
        return this.delegate.requestChallenge(null, null, null, this);
    }
}
