// Stand-in for the Play Core library's service connection manager: binds the (local stand-in) service on demand and runs calls on its handler thread.
package playcore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.TaskCompletionSource;

public class RemoteServiceConnection {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingTasks = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final Context context;
    public final PlayCoreLogger logger;
    public final String serviceName;
    private final LazyProvider binder;
    private Handler handler;
    // The bound service, null while unbound.
    public Object service;

    public RemoteServiceConnection(Context context, PlayCoreLogger logger, String serviceName, LazyProvider binder) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.binder = binder;
    }

    public final Handler handler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(serviceName, 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    // Binds when needed, then runs the call unless its task was already finished.
    public void execute(TaskCompletionSource source, Runnable call) {
        synchronized (lock) {
            if (service == null) {
                logger.log("Initiate binding to the service.");
                service = binder.provide();
            }
        }
        if (source != null && source.getTask().isComplete()) {
            return;
        }
        call.run();
    }

    // One call finished: drops its task and unbinds once no call is left.
    public void finish(TaskCompletionSource source) {
        synchronized (lock) {
            pendingTasks.remove(source);
        }
        synchronized (lock) {
            if (bindCount.get() > 0 && bindCount.decrementAndGet() > 0) {
                logger.log("Leaving the connection open for other ongoing calls.");
                return;
            }
        }
        handler().post(() -> {
            synchronized (lock) {
                if (bindCount.get() == 0 && service != null) {
                    logger.log("Unbind from service.");
                    service = null;
                }
            }
        });
    }
}
