/*
 * A Parcelable that carries a result callback between processes as a binder. Writing it creates a
 * stub the first time, and the same binder is written on every later write. Reading it back gives
 * the local interface when the binder is in the same process, and a proxy otherwise. Results that
 * reach the stub call onResult, either directly or through the handler.
 */
package ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    /**
     * A receiver read from a parcel always has local false and a null handler, so the stub calls
     * its onResult directly.
     */
    final boolean local;
    final Handler handler;
    IResultReceiver binder;

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel p) {
            return new ResultReceiver(p);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public ResultReceiver(Parcel p) {
        this.local = false;
        IResultReceiver receiver = null;
        this.handler = null;
        IBinder b = p.readStrongBinder();
        int stable = ResultReceiverStub.STABLE;
        if (b != null) {
            // queryLocalInterface returns an object only inside the binder's own process, and any
            // other binder is wrapped in a proxy. A null binder leaves the field null, so a later
            // writeToParcel makes a stub for this side.
            IInterface iin = b.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            if (iin != null && iin instanceof IResultReceiver) {
                receiver = (IResultReceiver) iin;
            } else {
                ResultReceiverProxy proxy = new ResultReceiverProxy();
                receiver = proxy;
                proxy.remote = b;
            }
        }
        this.binder = receiver;
    }

    // Receives the delivered result; does nothing unless overridden.
    public void onResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronizing ensures that concurrent writes create only one stub and always write that
        // same binder.
        synchronized (this) {
            if (binder == null) {
                binder = new ResultReceiverStub(this);
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }
}
