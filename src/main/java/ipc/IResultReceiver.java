/*
 * Sends a result across a binder as a one-way transaction, so send returns without waiting for the
 * receiver and passes no reply parcel.
 */
package ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder interface of a ResultReceiver: transaction 1 delivers a result code and an optional Bundle, one-way. */
public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    default void send(int resultCode, Bundle resultData) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(resultCode);
            // A 1 or 0 flag precedes the Bundle so the receiving side knows whether one follows;
            // null data writes only the 0.
            if (resultData != null) {
                data.writeInt(1);
                resultData.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            asBinder().transact(1, data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
