// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services Tasks, closed).
package com.google.android.gms.tasks;

import app.tasks.IntegrityTask;

public class TaskCompletionSource {
    private final IntegrityTask task = new IntegrityTask();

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
