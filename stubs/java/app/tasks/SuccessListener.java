// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services Tasks, closed).
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
