// Stand-in for the Play services Tasks implementation (com.google.android.gms.tasks.zzw).
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class IntegrityTask extends Task {
    public final Object lock = new Object();
    public boolean complete;
    /**
     * Nothing in this stub sets this flag, unlike Play services, where a task can also end
     * canceled; only code that writes the public field directly reaches the canceled paths here.
     */
    public boolean canceled;
    public Object result;
    public Exception exception;
    // Listener calls waiting for completion, each already bound to its executor.
    private final List<Runnable> waiting = new ArrayList<>();

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Completing an already complete task throws a plain IllegalStateException here and in
     * setException, where Play services throws DuplicateTaskCompletionException, a subclass of it.
     */
    public void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    public boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    private void flush() {
        List<Runnable> calls;
        synchronized (lock) {
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    // Runs the call through the executor now if the task is complete, otherwise on completion.
    private void enqueue(Executor executor, Runnable call) {
        Runnable bound = () -> executor.execute(call);
        synchronized (lock) {
            if (!complete) {
                waiting.add(bound);
                return;
            }
        }
        bound.run();
    }

    @Override
    public IntegrityTask addOnSuccessListener(OnSuccessListener listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public IntegrityTask addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        enqueue(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    @Override
    public IntegrityTask addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public IntegrityTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        enqueue(executor, () -> {
            Exception e;
            synchronized (lock) {
                e = canceled ? null : exception;
            }
            if (e != null) {
                listener.onFailure(e);
            }
        });
        return this;
    }

    @Override
    public IntegrityTask addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        enqueue(executor, () -> {
            if (isCanceled()) {
                listener.onCanceled();
            }
        });
        return this;
    }

    @Override
    public IntegrityTask addOnCompleteListener(OnCompleteListener listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public IntegrityTask addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        enqueue(executor, () -> listener.onComplete(this));
        return this;
    }
}
