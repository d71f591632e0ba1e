// Stand-in for the Play Core library's runnable that hands a remote call to the service connection.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RemoteCallRunnable implements Runnable {
    public final RemoteServiceConnection connection;
    public final TaskCompletionSource source;
    public final Runnable call;

    public RemoteCallRunnable(RemoteServiceConnection connection, TaskCompletionSource source, Runnable call) {
        this.connection = connection;
        this.source = source;
        this.call = call;
    }

    @Override
    public void run() {
        connection.execute(source, call);
    }
}
