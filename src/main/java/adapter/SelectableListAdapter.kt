package adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.IconAdapter

/**
 * The background editors' selectable icon list: an [IconAdapter] (rows from a layout, one
 * selected row, taps reported to the binder) under the names these editors use to select a row.
 */
open class SelectableListAdapter<T>(
    items: List<T>,
    layoutId: Int,
    recyclerView: RecyclerView,
    binder: IconAdapter.ItemBinder<T>
) : IconAdapter<T>(items, layoutId, recyclerView, binder) {

    fun setSelectedPosition(position: Int) = select(position)

    fun setSelectedItem(position: Int) = select(position)
}
