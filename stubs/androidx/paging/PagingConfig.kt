// Stand-in for androidx.paging 3's PagingConfig (only paging 2 is served). With no arguments a
// page holds one item, as the app's sources load one item (a month) a page.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int = 1,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3
)
