// Stand-in for androidx.paging 3's PagingData (only paging 2 is served): one generation of paged
// data from a Pager (or a fixed list), which a PagingDataAdapter shows and loads on demand.
package androidx.paging

class PagingData<T : Any> internal constructor(
    internal val generation: Generation<*, T>?,
    internal val items: List<T>
) {
    companion object {
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(null, emptyList())

        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(null, data)
    }
}
