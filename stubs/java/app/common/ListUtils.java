// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under a renamed name (members from lists.ListUtils).
package app.common;

public final class ListUtils extends lists.ListUtils {
    private ListUtils() {
    }
}
