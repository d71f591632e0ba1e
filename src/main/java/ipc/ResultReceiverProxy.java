package ipc;

import android.os.IBinder;

/** A ResultReceiver living in another process, reached through its binder. */
public final class ResultReceiverProxy implements IResultReceiver {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
