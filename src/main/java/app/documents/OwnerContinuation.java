/*
 * Carries the suspended state of LivenessPictureStore.save. Resuming it keeps the delivered result
 * and calls save again with null, false, 0 and null, plus this object as the last argument.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {

    public LivenessPictureStore savedStore;

    public String savedFirst;

    public String savedSecond;

    public Object result;

    public int label;

    public final LivenessPictureStore owner;

    public OwnerContinuation(LivenessPictureStore livenessPictureStore, ContinuationImpl completion) {
        super(completion);
        this.owner = livenessPictureStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, false, 0, null, this);
    }
}
