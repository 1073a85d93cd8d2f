/*
 * Presents the items of an image list adapter with full-width title rows mixed among them in one
 * RecyclerView that uses a GridLayoutManager. Each wrapper position is turned into a base position
 * by skipping the sections stored in a SparseArray keyed by position. View types, ids, binding and
 * holder creation then go either to a local section holder or to the base adapter. An observer on
 * the base adapter forwards its change events in wrapper positions, and a span lookup makes
 * section rows fill the grid width.
 */
package app.sections

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagelist.ImageListFragment2
import com.elsadex.instaxup.R

/**
 * This adapter wraps a RecyclerView.Adapter&lt;RecyclerView.ViewHolder>
 * and handles an indefinite number of section headers.
 * Sections are rendered by creating a section item with a title.
 */
class SectionAdapter(val context: Context, view: RecyclerView, adapter: ImageListFragment2.ImageAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The unchecked cast lets base holders pass through the wrapper's callbacks, which are typed
     * as ViewHolder.
     */
    val baseAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * Keyed by wrapper position. isSection and getItemId read the keys, while toBasePosition walks
     * the values in ascending key order and uses each item's own position field.
     */
    val sections = SparseArray<SectionItem>()
    val layoutId = R.layout.section_text
    val textColor = R.color.button_indication_selected_color
    val titleId = R.id.section_text

    fun isSection(position: Int) = sections[position] != null

    // Maps an adapter position to the base adapter's position, or -1 for a section.
    fun toBasePosition(position: Int): Int {
        if (isSection(position)) {
            return -1
        }
        var offset = 0
        var i = 0
        // Count the leading sections placed at or before this position.
        while (i < sections.size() && sections.valueAt(i).position <= position) {
            offset--
            i++
        }
        // Example: with sections at 0 and 5, position 3 counts only the first section, giving base
        // position 2.
        return position + offset
    }

    class SectionItem constructor(val sectionKey: Int, val title: CharSequence) {
        var position: Int = 0
    }

    /**
     * When false, getItemCount reports zero, so the list shows nothing while the base adapter
     * keeps its data.
     */
    var enabled = true

    /**
     * Type 0 is reserved for sections, so base type t becomes t + 1 here, and onCreateViewHolder
     * subtracts 1 to hand the base adapter its own type back.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isSection(position)) {
            // Map all sections to type 0.
            0
        } else {
            // For all else, use view type of base item, offset by 1.
            baseAdapter.getItemViewType(toBasePosition(position)) + 1
        }
    }

    override fun getItemId(position: Int): Long {
        return when {
            // Counts down from Int.MAX_VALUE by the section's index among the keys, so the first
            // section gets 2147483647 and the second 2147483646.
            isSection(position) -> (Int.MAX_VALUE - sections.indexOfKey(position)).toLong()
            else -> baseAdapter.getItemId(toBasePosition(position))
        }
    }

    override fun getItemCount(): Int {
        return when {
            enabled -> baseAdapter.itemCount + sections.size()
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isSection(position)) {
            (holder as SectionViewHolder).titleView.text = sections[position].title
        } else {
            baseAdapter.onBindViewHolder(holder, toBasePosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return SectionAdapter.SectionViewHolder(
                    LayoutInflater.from(context).inflate(layoutId, parent, false),
                    titleId, textColor)
        }
        return baseAdapter.onCreateViewHolder(parent, viewType - 1)
    }

    class SectionViewHolder(view: View, textId: Int, colorId: Int) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<View>(textId) as TextView

        init {
            titleView.setTextColor(ContextCompat.getColor(view.context, colorId))
        }
    }

    init {
        baseAdapter.registerAdapterDataObserver(SectionDataObserver(this, baseAdapter))

        // The view must use a GridLayoutManager, because the cast fails for any other layout
        // manager.
        val gridLayoutManager = view.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = SectionSpanSizeLookup(this, gridLayoutManager)
    }

    /**
     * Keeps the wrapper's notifications in step with the base adapter. Inserts, removes and moves
     * fall back to a full refresh because they shift the positions after the change, and the
     * stored section positions are not adjusted here.
     */
    private class SectionDataObserver constructor (
            private val rhs: SectionAdapter,
            private val rhd: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.AdapterDataObserver() {

        /**
         * Sections are dropped on a full base change, since their positions may no longer fit the
         * new data.
         */
        override fun onChanged() {
            rhs.sections.clear()
            rhs.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Scans every wrapper row and notifies those whose base position lies in the changed
            // range. Sections map to -1, so they are skipped whenever the start is zero or more.
            for (i in 0 until rhs.itemCount) {
                val basePosition = rhs.toBasePosition(i)
                if (basePosition >= positionStart && basePosition < positionStart + itemCount) {
                    rhs.notifyItemChanged(i)
                }
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            for (i in 0 until rhs.itemCount) {
                val basePosition = rhs.toBasePosition(i)
                if (basePosition >= positionStart && basePosition < positionStart + itemCount) {
                    rhs.notifyItemChanged(i, payload)
                }
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rhs.notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rhs.notifyDataSetChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rhs.notifyDataSetChanged()
        }
    }

    class SectionSpanSizeLookup constructor (
            private val rhs: SectionAdapter,
            private val rhm: RecyclerView.LayoutManager) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Section rows take all spanCount columns so each title sits on its own line, while base
         * items take one column.
         */
        override fun getSpanSize(position: Int): Int {
            return when {
                rhs.isSection(position) -> (rhm as GridLayoutManager).spanCount
                else -> 1
            }
        }
    }
}
