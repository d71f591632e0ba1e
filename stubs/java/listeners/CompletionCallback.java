// Stand-in for the Play Core library's completion listener that releases a finished call from its service connection.
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import playcore.RemoteServiceConnection;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionCallback implements OnCompleteListener {
    public final RemoteServiceConnection connection;
    public final int kind;
    public final TaskCompletionSource source;

    public CompletionCallback(RemoteServiceConnection connection, int kind, TaskCompletionSource source) {
        this.connection = connection;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        connection.finish(source);
    }
}
