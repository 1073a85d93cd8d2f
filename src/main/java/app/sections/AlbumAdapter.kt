package app.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter for the picker's folders and images: each item is inflated from [layoutId],
 * filled by [callback].bindView and reported to [callback].onItemClick when tapped.
 */
class AlbumAdapter<T>(
    private val items: List<T>,
    private val layoutId: Int,
    private val callback: AdapterCallback<T>
) : RecyclerView.Adapter<AlbumAdapter.ItemHolder>() {

    interface AdapterCallback<T> {
        fun onItemClick(position: Int)
        fun bindView(position: Int, view: View, item: T) = invoke(position, view, item)

        /** The same binding under the name the v3 picker implements. */
        fun invoke(position: Int, view: View, item: T) = bindItem(position, view, item)

        /** The same binding under the name the v4 album list implements. */
        fun bindItem(position: Int, item: View, model: T) {}
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.itemView.setOnClickListener { callback.onItemClick(holder.bindingAdapterPosition) }
        callback.bindView(position, holder.itemView, items[position])
    }

    override fun getItemCount(): Int = items.size
}
