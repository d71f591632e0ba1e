// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Play services Tasks, closed).
package app.tasks;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
