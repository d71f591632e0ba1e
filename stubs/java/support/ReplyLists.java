// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under a renamed name.
package support;

import java.util.List;

public final class ReplyLists {
    private ReplyLists() {
    }

    public static <T> List<T> of(T element) {
        return lists.ListUtils.listOf(element);
    }
}
