// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services Tasks, closed).
package app.tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
