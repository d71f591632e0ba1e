// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks, closed).
package tasks;

import app.tasks.IntegrityTask;

public class TaskSource {
    public final IntegrityTask task = new Q2.r_2();

    public IntegrityTask getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
