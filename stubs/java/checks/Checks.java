// Stand-in for kotlin.jvm.internal.Intrinsics under a renamed name (members from C5.i_2, plus the names used here).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks extends C5.i_2 {
    private Checks() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
