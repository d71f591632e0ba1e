// Stand-in for kotlin.Result.failure (ResultKt.createFailure) under a renamed name; root of app.common.EventDispatcher.
package support;

import kotlin.ResultKt;

public class FailureFactory {
    protected FailureFactory() {
    }

    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
