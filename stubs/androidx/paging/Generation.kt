// Part of the androidx.paging 3 stand-in (only paging 2 is served): the pages that one
// PagingSource has loaded, with the prepend/append loads that reading near either end starts.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class Generation<Key : Any, Value : Any>(
    val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val initialKey: Key?
) {
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private val mutex = Mutex()
    private var started = false
    private var loadingStart = false
    private var loadingEnd = false

    @Volatile
    var lastAccessed: Int? = null

    /** All loaded items, front to back; a new list after each load. */
    val items = MutableStateFlow<List<Value>>(emptyList())

    fun state(): PagingState<Key, Value> = PagingState(ArrayList(pages), lastAccessed, config, 0)

    fun start(scope: CoroutineScope) {
        synchronized(this) {
            if (started) return
            started = true
        }
        scope.launch { load(PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders), atStart = false) }
    }

    /** Notes a read at position; near an end of what is loaded, loads the next page there. */
    fun accessed(position: Int, scope: CoroutineScope) {
        lastAccessed = position
        val size = items.value.size
        if (position < config.prefetchDistance) {
            val key = synchronized(this) { if (loadingStart) null else pages.firstOrNull()?.prevKey?.also { loadingStart = true } }
            if (key != null) scope.launch { load(PagingSource.LoadParams.Prepend(key, config.pageSize, config.enablePlaceholders), atStart = true) }
        }
        if (position >= size - config.prefetchDistance) {
            val key = synchronized(this) { if (loadingEnd) null else pages.lastOrNull()?.nextKey?.also { loadingEnd = true } }
            if (key != null) scope.launch { load(PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders), atStart = false) }
        }
    }

    private suspend fun load(params: PagingSource.LoadParams<Key>, atStart: Boolean) {
        val result = try {
            source.load(params)
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
        mutex.withLock {
            synchronized(this) {
                if (params is PagingSource.LoadParams.Prepend) loadingStart = false
                if (params is PagingSource.LoadParams.Append) loadingEnd = false
            }
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    if (source.invalid) return
                    if (atStart) pages.add(0, result) else pages.add(result)
                    items.value = pages.flatMap { it.data }
                }
                is PagingSource.LoadResult.Invalid -> source.invalidate()
                // An error stops loading at that end until the next read there tries again.
                is PagingSource.LoadResult.Error -> Unit
            }
        }
    }
}
