// Stand-in for kotlin.ResultKt.throwOnFailure under its renamed name.
package I2;

import kotlin.ResultKt;

public final class P2_2 {
    private P2_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
