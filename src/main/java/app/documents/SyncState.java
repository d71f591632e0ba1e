/*
 * Holds suspension state for LivenessController.saveImage. The fields keep the ready flag, start time,
 * retry count and input across suspension.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncState extends ContinuationImpl {
    public boolean isReady;
    public Object continuationResult;
    public int continuationIndex;
    public long startTime;
    public final LivenessController delegate;
    public int retryCount;
    public InputData inputData;
    public LivenessController tracker;
    public SyncState(LivenessController state, ContinuationImpl completion) {
        super(completion);
        this.delegate = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.continuationResult = obj;
        this.continuationIndex |= Integer.MIN_VALUE;
        // Resuming stores the result, sets the sign bit of continuationIndex and calls saveImage
        // again with placeholder arguments and this frame.
        return this.delegate.saveImage(null, false, 0, this);
    }
}
