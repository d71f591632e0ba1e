// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) under a renamed name (members from collections.CollectionFactory).
package app.collections;

public final class CollectionFactory extends collections.CollectionFactory {
    private CollectionFactory() {
    }
}
