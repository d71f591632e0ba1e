// Stand-in for kotlin.collections.emptyList() under a renamed name (its Kotlin caller needs List<Nothing>); the instance is collections.EmptyLists.
package app.collections

object EmptyLists {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val instance: List<Nothing> = collections.EmptyLists.INSTANCE as List<Nothing>
}
