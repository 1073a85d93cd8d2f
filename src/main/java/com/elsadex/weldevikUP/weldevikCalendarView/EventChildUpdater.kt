/*
 * Keeps a CalendarView's event-type child views in step with its event adapter. A general change
 * repopulates every item, while a single-day change swaps only that day's event view.
 */
package com.elsadex.weldevikUP.weldevikCalendarView

import android.view.View
import androidx.core.view.children
import java.util.Calendar

internal class EventChildUpdater(val view: CalendarView) :
    CalendarView.AdapterListener {
    override fun onChanged() {
        view.populateCalendarItems()
    }
    override fun onItemClicked(index: Int) {
        // Month and year come from the view's calendar at call time and are passed to the adapter
        // along with the day index.
        val month: Int = view.calendar.get(Calendar.MONTH)
        val year: Int = view.calendar.get(Calendar.YEAR)
        val childIndexMap = view.gridIndexToDay
        // Iterate over a copy, since children are removed while looping
        for (child in view.children.toList()) {
            // Every child must carry a ChildProperty tag, or this cast throws.
            val tag = child.tag as CalendarView.ChildProperty
            // type 1: event views; drop the one already placed for this day
            if (tag.type != WidgetType.TYPE_EVENT
                || tag.gridIndex != childIndexMap[index]) continue
            view.removeViewInLayout(child)
        }
        val eventAdapter = view.eventAdapter
        if (eventAdapter != null) {
            val childView: View? = eventAdapter.getView(view, index, month, year)
            if (childView != null) {
                val gridIndex = childIndexMap[index]
                if (gridIndex != null) {
                    // Unlike AdapterChildUpdater, the new view is added through addChildView
                    // rather than addChildViewWithListeners.
                    view.addChildView(gridIndex, index, childView)
                }
            }
        }
        view.requestLayout()
    }
}
