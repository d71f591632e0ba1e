// Stand-in for kotlin.collections.CollectionsKt.removeAll(list, predicate) under a renamed name.
package app.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MutableCollections {
    private MutableCollections() {
    }

    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        return q5.q_2.i(list, predicate);
    }
}
