// Stand-in for kotlin.coroutines.CoroutineContext.plus under its renamed name.
package I2;

import kotlin.coroutines.CoroutineContext;

public final class Y2_2 {
    private Y2_2() {
    }

    public static CoroutineContext c(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
