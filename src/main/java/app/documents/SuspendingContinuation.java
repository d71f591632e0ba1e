/*
 * Resumption object for processFrame: it saves the resumed value in result, sets the top bit of
 * label and calls processFrame again with itself and a null first argument.
 */
package app.documents;

public final class SuspendingContinuation extends u5.c_2 {
    public Object result;
    public int label;
    public final LivenessQualityMonitor owner;

    public SuspendingContinuation(LivenessQualityMonitor livenessQualityMonitor, u5.c_2 continuation) {
        super(continuation);
        this.owner = livenessQualityMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processFrame(null, this);
    }
}
