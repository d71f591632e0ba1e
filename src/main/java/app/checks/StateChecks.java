package app.checks;

/** Precondition checks on an object's state. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
