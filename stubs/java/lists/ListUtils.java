// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under a renamed name; root of app.common.ListUtils.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ListUtils {
    protected ListUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
