/*
 * Routes each selected day from the view model's event flow to the matching month page: it finds
 * that page's position, its view holder in the view pager, and the page calendar's two adapter
 * listeners.
 */
package app.calendar.jobs

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity
import calendar.view.CalendarAdapter
import calendar.view.CalendarEventAdapter
import calendar.view.ImageEventAdapter

suspend fun CalendarActivity.observeSelection() {
    viewModel!!.eventFlow.collect { event: CalendarView.DayMonthYear ->
        val viewPager = layoutBinding.viewPager
        try {
            val selectedData = calendarAdapter.snapshot()
                .firstOrNull { data -> data != null && data.year == event.year && data.month == event.month }
            // With no matching month, selectedData is null and indexOf returns the first null
            // placeholder's index, or -1.
            val position: Int = calendarAdapter.snapshot().indexOf(selectedData)

            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            // Returns null for positions without a bound holder, such as -1 or off-screen pages,
            // leaving layout and both adapters null.
            val holder =
                recyclerView.findViewHolderForAdapterPosition(position) as CalendarAdapter.CalendarViewHolder?
            val layout = holder?.binding

            val calendarView: CalendarView? = layout?.headerView
            val adapter = calendarView?.adapter as ImageEventAdapter?
            adapter?.listener?.onItemClicked(event.day)

            val eventAdapter = calendarView?.eventAdapter as CalendarEventAdapter?
            eventAdapter?.listener?.onItemClicked(event.day)

            // Redraw the whole page when its calendar views could not be updated in place
            if ((adapter == null) || (eventAdapter == null)) {
                calendarAdapter.notifyItemChanged(position)
            }

        } catch (e: Exception) {
            // A failed cast or other exception is logged, and collection goes on with the next
            // event.
            Log.e(CalendarAdapter::class.java.name, e.toString())
        }
    }
}
