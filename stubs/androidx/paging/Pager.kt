// Stand-in for androidx.paging 3's Pager (only paging 2 is served): a flow of PagingData, one per
// PagingSource from the factory; when a source is invalidated the next one starts at the key that
// the old one's getRefreshKey gives for where it was read last.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        var previous: Generation<Key, Value>? = null
        while (true) {
            val source = pagingSourceFactory()
            val key = previous?.let { it.source.getRefreshKey(it.state()) } ?: if (previous == null) initialKey else null
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            val generation = Generation(source, config, key)
            emit(PagingData(generation, emptyList()))
            invalidated.await()
            previous = generation
        }
    }
}
