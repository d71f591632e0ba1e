// Stand-in for com.google.android.gms.tasks.Continuation (then) merged with datatransport's Transformer/Function (apply).
package app.tasks;

public interface Transformer {
    Object then(TaskRequest task) throws Exception;

    // The Function role: implementors that only continue tasks treat the input as the finished task.
    default Object apply(Object input) {
        try {
            return then((TaskRequest) input);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new TaskExecutionException(e);
        }
    }
}
