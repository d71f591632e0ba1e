/*
 * Binder proxy that hands the binder, descriptor and code to BinderProxyBase and adds nothing of
 * its own.
 */
package app.binder;

import android.os.IBinder;

import app.ipc.BinderProxyBase;

public final class RemoteProxy extends BinderProxyBase implements RemoteService {
  public RemoteProxy(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }
}
