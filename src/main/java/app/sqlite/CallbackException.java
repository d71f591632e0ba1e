/*
 * Unchecked wrapper that keeps the original throwable and returns it from getCause. The
 * callbackName argument is accepted but not kept.
 */
package app.sqlite;

public final class CallbackException extends RuntimeException {
    public final Throwable cause;

    public CallbackException(Throwable cause, int callbackName) {
        super(cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
