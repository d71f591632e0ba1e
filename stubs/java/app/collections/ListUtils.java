// Stand-in for kotlin.collections.CollectionsKt.last(list) under a renamed name.
package app.collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T last(List<? extends T> list) {
        return q5.k.n(list);
    }
}
