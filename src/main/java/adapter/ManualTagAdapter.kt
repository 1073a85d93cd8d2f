package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are inflated from [layoutId] and filled by [listener].onBindItem.
 * One row is selected at a time; a tap on a row is reported to [listener].onItemClick, which
 * decides whether to move the selection with [setSelectedPosition].
 */
class ManualTagAdapter<T>(
    private val items: List<T>,
    private val layoutId: Int,
    private val recyclerView: RecyclerView,
    private val listener: ValueListener<T>
) : RecyclerView.Adapter<ManualTagAdapter.ItemHolder>() {

    interface ValueListener<T> {
        fun onItemClick(position: Int, adapter: ManualTagAdapter<T>)
        fun onBindItem(view: View, model: T, isSelected: Boolean)
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    var selectedPosition = RecyclerView.NO_POSITION
        private set

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(recyclerView.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onItemClick(at, this)
        }
        listener.onBindItem(holder.itemView, items[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = items.size
}
