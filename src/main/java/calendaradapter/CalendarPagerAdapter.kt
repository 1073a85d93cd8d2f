package calendaradapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.CalendarBinding
import app.calendar.data.CalendarData
import app.calendar.data.CalendarTheme
import calendar.view.CalendarAdapter
import calendar.view.CalendarEventAdapter
import calendar.view.ImageEventAdapter
import com.elsadex.instaxup.R
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView
import java.util.Calendar

/**
 * The calendar pager's pages: one month each, from the period list. A page shows its month's
 * photos and event names from the month's cache, and reports its month when it comes into view.
 */
class CalendarPagerAdapter(
    private val joinActivity: Listener,
    private val dragListner: CalendarView.CalendarItemActionListener
) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    interface Listener {
        fun onMonthSelected(calendar: Calendar)
    }

    /** Colours of the pages; null keeps the CalendarView's own. */
    var colors: CalendarTheme? = null
    private var periodDate: List<CalendarData?> = emptyList()

    fun getPeriodDate(): List<CalendarData?> = periodDate

    /** The pages' months, in page order. */
    fun snapshot(): List<CalendarData?> = periodDate

    fun setPeriodDate(dates: List<CalendarData?>) {
        val old = periodDate
        periodDate = dates
        val added = dates.size - old.size
        // Older months put before the ones held (as paging prepends them) keep the shown page.
        if (old.isNotEmpty() && added > 0 && dates.subList(added, dates.size) == old) {
            notifyItemRangeInserted(0, added)
        } else {
            notifyDataSetChanged()
        }
    }

    /** Stores the colours and restyles the page on show; the others get them when next bound. */
    fun applyColors(colors: CalendarTheme, viewPager: ViewPager2) {
        this.colors = colors
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val holder = recyclerView.findViewHolderForLayoutPosition(viewPager.currentItem) as CalendarAdapter.CalendarViewHolder?
        holder?.binding?.headerView?.let { applyTo(it, colors) }
    }

    private fun applyTo(calendarView: CalendarView, colors: CalendarTheme) {
        calendarView.setSegmentStrokeColor(colors.strokeColor)
        calendarView.setCalendarTextColor(colors.dayTextColor)
        calendarView.setWeekBarTextColor(colors.weekTextColor)
        calendarView.setDisabledDayColor(colors.dayDisabledTextColor)
    }

    override fun getItemCount() = periodDate.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarAdapter.CalendarViewHolder {
        val calendarView = LayoutInflater.from(parent.context).inflate(R.layout.item_calendar, parent, false) as CalendarView
        val holder = CalendarAdapter.CalendarViewHolder(CalendarBinding(calendarView, calendarView))
        // The page reports its month once it is mostly in view.
        calendarView.viewTreeObserver.addOnScrollChangedListener {
            if (calendarView.isShown) {
                val rect = Rect()
                calendarView.getGlobalVisibleRect(rect)
                if (rect.width().toFloat() / Resources.getSystem().displayMetrics.widthPixels > 0.6f) {
                    joinActivity.onMonthSelected(calendarView.getCalendar())
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: CalendarAdapter.CalendarViewHolder, position: Int) {
        val calendarData = periodDate[position] ?: return
        val calendarView = holder.binding.headerView
        val calendar = calendarView.getCalendar()
        // Day goes to 1 before month and year change, so a 30-day month cannot roll over.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, calendarData.month)
        calendar.set(Calendar.YEAR, calendarData.year)
        calendarView.updateDayMapping()
        val imageEventAdapter = ImageEventAdapter()
        val eventAdapter = CalendarEventAdapter()
        imageEventAdapter.cache = calendarData.data
        eventAdapter.cache = calendarData.data
        calendarView.setAdapter(imageEventAdapter)
        calendarView.setEventAdapter(eventAdapter)
        calendarView.setOnDragDroppedListener(dragListner)
        colors?.let { applyTo(calendarView, it) }
    }
}
