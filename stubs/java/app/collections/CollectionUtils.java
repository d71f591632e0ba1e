// Stand-in for kotlin.collections.ArraysKt.toList(array) under a renamed name.
package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }
}
