// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) under a renamed name; root of app.collections.CollectionFactory.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class CollectionFactory {
    protected CollectionFactory() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
