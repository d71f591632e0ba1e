// Stand-in for the Play services task implementation (obfuscated name) with its obfuscated listener methods.
package Q2;

import java.util.concurrent.Executor;

import app.tasks.IntegrityTask;
import app.tasks.SuccessListener;

public class r_2 extends IntegrityTask {
    public final r_2 e(Executor executor, SuccessListener listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }

    public final r_2 a(Executor executor, d_2 listener) {
        addOnCanceledListener(executor, listener);
        return this;
    }

    public final r_2 b(e_2 listener) {
        addOnCompleteListener(listener);
        return this;
    }

    public final r_2 l(f_2 listener) {
        addOnFailureListener(listener);
        return this;
    }
}
