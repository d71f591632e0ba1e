/*
 * Carries the suspended state of LivenessPictureStore.save. Resuming it keeps the delivered result
 * and calls save again with null, false, 0 and null, plus this object as the last argument.
 */
package app.documents;

public final class OwnerContinuation extends u5.c_2 {

    public LivenessPictureStore savedStore;

    public String savedFirst;

    public String savedSecond;

    public Object result;

    public int label;

    public final LivenessPictureStore owner;

    public OwnerContinuation(LivenessPictureStore livenessPictureStore, u5.c_2 completion) {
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
