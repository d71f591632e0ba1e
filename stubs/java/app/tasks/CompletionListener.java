// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play services Tasks, closed).
package app.tasks;

public interface CompletionListener {
    void onComplete(TaskRequest task);
}
