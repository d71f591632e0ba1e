// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks library, closed); root of Q2.j_2.
package app.tasks;

import java.util.concurrent.Executor;

public abstract class TaskRequest implements Q2.j_2 {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract TaskRequest addOnSuccessListener(SuccessListener listener);

    public abstract TaskRequest addOnSuccessListener(Executor executor, SuccessListener listener);

    public abstract TaskRequest addOnFailureListener(FailureListener listener);

    public abstract TaskRequest addOnFailureListener(Executor executor, FailureListener listener);

    public abstract TaskRequest addOnCanceledListener(Executor executor, Q2.d_2 listener);

    public abstract TaskRequest addOnCompleteListener(CompletionListener listener);

    public abstract TaskRequest addOnCompleteListener(Executor executor, CompletionListener listener);

    @Override
    public final Exception g() {
        return getException();
    }
}
