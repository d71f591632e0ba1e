/*
 * Creates the shared payload list once, on first request, through double-checked locking on the
 * instance and lock fields inherited from PayloadFilter.
 */
package app.documents;

/** The process-wide payload list (PayloadFilter) as the sessions and EventTracker name it. */
public final class PayloadLocalDataSource extends PayloadFilter {
    private PayloadLocalDataSource() {
    }

    public static PayloadLocalDataSource getInstance() {
        PayloadFilter current = instance;
        if (current == null) {
            synchronized (lock) {
                // Rereads under the lock so that two threads that both saw null do not each create
                // an instance.
                current = instance;
                if (current == null) {
                    current = new PayloadLocalDataSource();
                    instance = current;
                }
            }
        }
        return (PayloadLocalDataSource) current;
    }
}
