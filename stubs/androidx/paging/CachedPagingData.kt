// Stand-in for androidx.paging 3's cachedIn (only paging 2 is served): shares the latest
// PagingData, pages already loaded included, with every collector while scope lives.
@file:JvmName("CachedPagingDataKt")

package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
