// Stand-in for com.google.android.gms.tasks.Tasks (forException as failed).
package app.integrity;

import app.tasks.IntegrityTask;
import tasks.TaskSource;

public final class TaskResults {
    private TaskResults() {
    }

    public static IntegrityTask failed(Exception e) {
        TaskSource source = new TaskSource();
        source.setException(e);
        return source.task;
    }
}
