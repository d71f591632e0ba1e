/*
 * Checks the ResultReceiver binder plumbing and RemoteProxy. Within one process, parcelling a
 * receiver gives back the same binder, and results sent through it reach onResult at once. A
 * binder with no local interface is wrapped in a ResultReceiverProxy, which marshals the call to
 * the stub. RemoteProxy writes its interface token, transacts with its fixed code and rethrows
 * exceptions written into the reply.
 */
package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.RemoteProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    /**
     * Each entry holds the result code and the Bundle's "k" string, or null when no Bundle came.
     */
    private final List<Object[]> results = new ArrayList<>();

    private ResultReceiver receiver() {
        // The parcel holds only a null binder, and the receiver still ends up with a binder of its
        // own, as the sends below show.
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        return new ResultReceiver(empty) {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                results.add(new Object[] {resultCode, resultData == null ? null : resultData.getString("k")});
            }
        };
    }

    private static ResultReceiver viaParcel(ResultReceiver receiver) {
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // The parcel is rewound before reading, or CREATOR would read from past the written data.
        parcel.setDataPosition(0);
        return ResultReceiver.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void resultSentThroughTheParceledBinderReachesTheReceiver() throws Exception {
        ResultReceiver original = receiver();
        ResultReceiver copy = viaParcel(original);
        // In the same process the binder comes back as the same object, not a proxy, on every
        // round trip.
        assertSame(original.binder, copy.binder);
        assertSame(original.binder, viaParcel(original).binder);

        Bundle data = new Bundle();
        data.putString("k", "v");
        copy.binder.send(7, data);
        copy.binder.send(3, null);

        // Both results are present right after the sends, so delivery happened synchronously and
        // in order.
        assertEquals(2, results.size());
        assertEquals(7, results.get(0)[0]);
        assertEquals("v", results.get(0)[1]);
        assertEquals(3, results.get(1)[0]);
        assertNull(results.get(1)[1]);
    }

    @Test
    public void binderOfAnotherProcessIsReachedThroughAProxy() throws Exception {
        ResultReceiverStub stub = new ResultReceiverStub(receiver());
        // Without attachInterface this binder has no local interface, as one from another process.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.onTransact(code, data, reply, flags);
            }
        };
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(remote);
        parcel.setDataPosition(0);
        // The binder has no local interface, so CREATOR wraps it in a proxy instead of returning
        // it.
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        assertTrue(copy.binder instanceof ResultReceiverProxy);

        // The proxy marshals the call into a transaction, which onTransact forwards to the stub
        // and then to the receiver.
        copy.binder.send(5, null);

        assertEquals(5, results.get(0)[0]);
    }

    @Test
    public void remoteProxyCallsWithItsTokenAndCodeAndRethrowsRemoteErrors() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The token check means the proxy must write "test.Service" before the arguments.
                data.enforceInterface("test.Service");
                int value = data.readInt();
                if (value < 0) {
                    reply.writeException(new IllegalArgumentException("negative"));
                } else {
                    reply.writeNoException();
                    // Answers with code * 100 + value, so both the proxy's code and its argument
                    // show in the result.
                    reply.writeInt(code * 100 + value);
                }
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(service, "test.Service", 4);
        Parcel data = proxy.obtainData();
        data.writeInt(2);
        // Code 4 and value 2 give 4 * 100 + 2 = 402.
        assertEquals(402, proxy.transact(data).readInt());

        Parcel bad = proxy.obtainData();
        bad.writeInt(-1);
        try {
            // A negative value makes the service write an exception, which transact rethrows as
            // the same IllegalArgumentException with its message.
            proxy.transact(bad);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("negative", e.getMessage());
        }
    }
}
