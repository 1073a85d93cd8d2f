/*
 * Keeps a CalendarView's adapter-type child views in step with its adapter. A general change
 * repopulates every item, while a single-day change replaces only that day's view.
 */
package com.elsadex.weldevikUP.weldevikCalendarView

import android.view.View
import androidx.core.view.children
import java.util.Calendar

internal class AdapterChildUpdater(val view: CalendarView) :
    CalendarView.AdapterListener {
    override fun onChanged() {
        view.populateCalendarItems()
    }
    override fun onItemClicked(index: Int) {
        val month: Int = view.calendar.get(Calendar.MONTH)
        val year: Int = view.calendar.get(Calendar.YEAR)
        val childIndexMap = view.gridIndexToDay
        // Iterate over a copy, since children are removed while looping
        for (child in view.children.toList()) {
            // Every child must carry a ChildProperty tag, or this cast throws.
            val tag = child.tag as CalendarView.ChildProperty
            // type 2: adapter views; drop the one already placed for this day
            if (tag.type != WidgetType.TYPE_ADAPTER
                || tag.gridIndex != childIndexMap[index]) continue
            // Removal does not request layout right away; the single requestLayout at the end
            // covers both the removal and the addition.
            view.removeViewInLayout(child)
        }
        val adapter = view.adapter
        if (adapter != null) {
            val childView: View? = adapter.getView(view, index, month, year)
            if (childView != null) {
                val gridIndex = childIndexMap[index]
                // If the day has no grid cell, or the adapter returns null, the day is left
                // without an adapter view.
                if (gridIndex != null) {
                    view.addChildViewWithListeners(gridIndex, index, childView)
                }
            }
        }
        view.requestLayout()
    }
}
