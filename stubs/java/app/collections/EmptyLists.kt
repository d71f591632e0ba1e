// Stand-in for kotlin.collections.emptyList() under a renamed name (its Kotlin caller needs List<Nothing>).
package app.collections

object EmptyLists {
    @JvmField
    val instance: List<Nothing> = emptyList()
}
