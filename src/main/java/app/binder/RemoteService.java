package app.binder;

import android.os.IInterface;

/** The interface a binder proxy like RemoteProxy stands for. */
public interface RemoteService extends IInterface {
}
