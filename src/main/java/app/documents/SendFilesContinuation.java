/*
 * Carries the suspended state of LivenessFrameUploader.upload. Resuming it stores the delivered
 * result and calls upload again with this object as its argument.
 */
package app.documents;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendFilesContinuation extends ContinuationImpl {

    public Object savedValue;

    public Serializable savedSerializable;

    public Object result;

    /**
     * Example: a label of 1 becomes Integer.MIN_VALUE + 1 once the sign bit is set on resumption.
     */
    public int label;

    public final LivenessFrameUploader owner;

    public SendFilesContinuation(LivenessFrameUploader livenessFrameUploader, ContinuationImpl completion) {
        super(completion);
        this.owner = livenessFrameUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.upload(this);
    }
}
