// Stand-in for kotlin.collections MutableCollections/Iterables helpers under their renamed name (removeAll, toCollection).
package q5;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {
    }

    public static <T> boolean i(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static <T, C extends Collection<? super T>> C h(Iterable<? extends T> source, C destination) {
        return CollectionsKt.toCollection(source, destination);
    }
}
