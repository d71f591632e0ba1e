// Stand-in for the Play Core library's completion listener that releases a finished call from its service connection.
package listeners;

import app.tasks.CompletionListener;
import app.tasks.TaskRequest;
import playcore.RemoteServiceConnection;
import tasks.TaskSource;

public class CompletionCallback implements CompletionListener {
    public final RemoteServiceConnection connection;
    public final int kind;
    public final TaskSource source;

    public CompletionCallback(RemoteServiceConnection connection, int kind, TaskSource source) {
        this.connection = connection;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(TaskRequest task) {
        connection.finish(source);
    }
}
