// Stand-in for androidx.paging 3's PagingDataAdapter (only paging 2 is served): a RecyclerView
// adapter over the PagingData last submitted; reading an item near either end loads the next page
// there, and each change reaches the RecyclerView through DiffUtil with the given item callback.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineContext = Dispatchers.Main,
    @Suppress("unused") private val workerDispatcher: CoroutineContext = Dispatchers.Default
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var generation: Generation<*, T>? = null
    private var scope: CoroutineScope? = null
    private var collecting: Job? = null

    /** Shows pagingData (replacing what was shown) until the lifecycle is destroyed or new data comes. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Shows pagingData and keeps loading it on demand; returns when newer data is submitted. */
    suspend fun submitData(pagingData: PagingData<T>) = withContext(mainDispatcher) {
        collecting?.cancel()
        coroutineScope {
            val job = coroutineContext[Job]
            collecting = job
            scope = this
            val gen = pagingData.generation
            generation = gen
            if (gen == null) {
                show(pagingData.items)
            } else {
                gen.start(this)
                gen.items.collect { show(it) }
            }
        }
    }

    private fun show(newItems: List<T>) {
        val old = items
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], newItems[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], newItems[n])
        }, false).dispatchUpdatesTo(this)
    }

    /** The item at position (null past the end), noting the read so that neighbouring pages load. */
    protected fun getItem(position: Int): T? {
        val s = scope
        if (s != null) generation?.accessed(position, s)
        return items.getOrNull(position)
    }

    /** The item at index without noting a read. */
    fun peek(index: Int): T? = items.getOrNull(index)

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(0, 0, items)

    /** Invalidates the source shown: its Pager loads anew from where it was read last. */
    fun refresh() {
        generation?.source?.invalidate()
    }

    override fun getItemCount(): Int = items.size
}
