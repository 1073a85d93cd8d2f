// Stand-in for androidx.paging 3's PagingState (only paging 2 is served): the pages loaded so far
// and the position last read, handed to PagingSource.getRefreshKey.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
    private val leadingPlaceholderCount: Int
) {
    /** The loaded page that holds anchorPosition, or the nearest end page; null when nothing is loaded. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var index = anchorPosition - leadingPlaceholderCount
        if (index < 0) return pages.first()
        for (page in pages) {
            if (index < page.data.size) return page
            index -= page.data.size
        }
        return pages.last()
    }
}
