// Stand-in for the Play services main-thread executor (obfuscated name): runs each command on the main looper.
package N;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class f_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
