// Stand-in for androidx.paging 3's ItemSnapshotList (only paging 2 is served): the items a
// PagingDataAdapter holds at one moment.
package androidx.paging

class ItemSnapshotList<T>(
    val placeholdersBefore: Int,
    val placeholdersAfter: Int,
    val items: List<T>
) : AbstractList<T?>() {
    override val size: Int get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): T? = when {
        index < 0 || index >= size -> throw IndexOutOfBoundsException("Index: $index, Size: $size")
        index < placeholdersBefore -> null
        index < placeholdersBefore + items.size -> items[index - placeholdersBefore]
        else -> null
    }
}
