package scheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Plans the upload of a transport context's pending events. */
public interface WorkScheduler {
    /** force plans the upload even when one is already planned for the context. */
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);

    default void schedule(TransportContext transportContext, int attemptNumber) {
        schedule(transportContext, attemptNumber, false);
    }
}
