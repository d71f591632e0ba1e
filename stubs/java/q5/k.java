// Stand-in for part of the kotlin.collections.CollectionsKt facade under its renamed name (first, last, toList).
package q5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    private k() {
    }

    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T n(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> r(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
