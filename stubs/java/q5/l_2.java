// Stand-in for part of the kotlin.collections.CollectionsKt facade under its renamed name (listOf(vararg), throwIndexOverflow).
package q5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    @SafeVarargs
    public static <T> List<T> d(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void e() {
        CollectionsKt.throwIndexOverflow();
    }
}
