package app.crypto;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the attempts of the current verification upload: current() is the number of the request
 * being built (1 for the first), sent as the protocol's sdc. A failed answer moves to the next
 * attempt and a delivered upload starts again from 1.
 */
public final class AttemptCounter {
    private final AtomicInteger failed = new AtomicInteger();

    public int current() {
        return failed.get() + 1;
    }

    public void failed() {
        failed.incrementAndGet();
    }

    public void delivered() {
        failed.set(0);
    }
}
