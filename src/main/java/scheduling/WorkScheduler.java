package scheduling;

import a2.i_2;

/** Plans the upload of a transport context's pending events. */
public interface WorkScheduler {
    /** force plans the upload even when one is already planned for the context. */
    void schedule(i_2 transportContext, int attemptNumber, boolean force);

    default void schedule(i_2 transportContext, int attemptNumber) {
        schedule(transportContext, attemptNumber, false);
    }
}
