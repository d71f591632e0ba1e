// Stand-in for kotlin.Result.failure (ResultKt.createFailure) under a renamed name.
package app.common;

public final class EventDispatcher extends support.FailureFactory {
    private EventDispatcher() {
    }

    public static Object dispatch(Throwable exception) {
        return create(exception);
    }
}
