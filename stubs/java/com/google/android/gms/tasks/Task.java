// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks library, closed); app.tasks.IntegrityTask implements it.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Untyped, unlike the library's generic Task<TResult>, and without continueWith or other chaining
 * methods.
 */
public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccessListener(OnSuccessListener listener);

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract Task addOnFailureListener(OnFailureListener listener);

    public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener listener);
}
