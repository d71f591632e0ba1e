// Stand-in for com.google.android.gms.tasks.TaskExecutors (executor = MAIN_THREAD).
package tasks;

public class TaskDispatchers {
    public static final N.f_2 executor = new N.f_2();
}
