/*
 * Resumes a suspended fetchNonce call: invokeSuspend stores the delivered result, sets the sign
 * bit of label and calls router.fetchNonce again with itself.
 */
package app.documents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public final SdkTask router;
    public int label;
    public SdkTask owner;

    public ContinuationWrapper(SdkTask router, ContinuationImpl continuation) {
        super(continuation);
        this.router = router;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.router.fetchNonce(null, this);
    }
}
