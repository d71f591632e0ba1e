package support;

import app.holder.MethodResultHolder;


import messaging.ReplyResult;

/**
 * A holder under the name target. Kind 4 is the location-service listener: it answers the
 * channel reply it holds with the service state or an error code.
 */
public class CallbackHolder extends MethodResultHolder {
    public final int kind;

    public CallbackHolder(int kind) {
        this.kind = kind;
    }

    public Object getTarget() {
        return value;
    }

    public void setTarget(Object target) {
        value = target;
    }

    public void onLocationServiceResult(boolean enabled) {
        ((ReplyResult) value).success(enabled);
    }
}
