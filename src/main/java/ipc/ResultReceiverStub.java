/*
 * The binder side of a ResultReceiver, built when the receiver is written to a parcel. Transaction
 * 1 carries a result code and an optional Bundle, which it passes to the wrapped receiver.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dispatch.ResultDispatchRunnable;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int STABLE = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // attachInterface makes queryLocalInterface on this binder return the stub itself, so in
        // the same process ResultReceiver(Parcel) uses it without a proxy.
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        // The interface token is checked only for user call codes, and enforceInterface throws
        // SecurityException when it does not match.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;
            case 1:
                int resultCode = data.readInt();
                // An int flag comes before the Bundle: 0 means null. For example, the ints 5 and 0
                // give onResult(5, null).
                Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                Handler handler = this.receiver.handler;
                // With a handler, delivery moves to the handler's thread; without one, onResult
                // runs at once on the binder thread.
                if (handler != null) {
                    handler.post(new ResultDispatchRunnable(this.receiver, resultCode, resultData, 1));
                } else {
                    this.receiver.onResult(resultCode, resultData);
                }
                return true;
            default:
                // Any other code gets Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
