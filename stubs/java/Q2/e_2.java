// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated name), alias of app.tasks.CompletionListener.
package Q2;

import app.tasks.CompletionListener;
import app.tasks.TaskRequest;

public interface e_2 extends CompletionListener {
    void onComplete(j_2 task);

    @Override
    default void onComplete(TaskRequest task) {
        onComplete((j_2) task);
    }
}
