package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of icons (colours, textures) whose rows are inflated from [layoutId] and filled by
 * [binder].bindItem. One row is selected at a time; a tap on a row is reported to
 * [binder].onItemClicked, which decides whether to move the selection with [select].
 */
open class IconAdapter<T>(
    private val items: List<T>,
    private val layoutId: Int,
    private val recyclerView: RecyclerView,
    private val binder: ItemBinder<T>
) : RecyclerView.Adapter<IconAdapter.ItemHolder>() {

    interface ItemBinder<T> {
        fun bindItem(view: View, model: T, isSelected: Boolean)
        fun onItemClicked(position: Int, adapter: IconAdapter<T>)
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    var selectedPosition = RecyclerView.NO_POSITION
        private set

    fun select(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(recyclerView.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) binder.onItemClicked(at, this)
        }
        binder.bindItem(holder.itemView, items[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = items.size
}
