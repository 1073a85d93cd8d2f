package calendar.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.calendar.data.CalendarData
import app.calendar.data.CalendarDayEntity
import app.calendar.cache.DefaultCalendarCache
import app.entity.WeldevikImageEntitiesModel
import calendar.CalendarEvent
import calendar.repository.CalendarPagingSource
import calendar.repository.CalendarRepository
import calendar.repository.swapDateDataCoroutine
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds calendar paging state, day-tap events, and the displayed and selected dates. Each state is
 * exposed through a read-only flow wrapper.
 */
class CalendarViewModel(@JvmField val calendarRepository: CalendarRepository) : ViewModel() {
    @JvmField var dataProvider: WeldevikImageEntitiesModel? = null
    @JvmField var calendarModel: CalendarDayEntity? = null

    // The calendar state starts out with empty paging data.
    @JvmField val calendarState = MutableStateFlow(PagingData.empty<CalendarData>())
    @JvmField val calendarStateFlow: StateFlow<PagingData<CalendarData>> = calendarState.asStateFlow()
    @JvmField val eventChannel = MutableSharedFlow<CalendarView.DayMonthYear>(0, 0, BufferOverflow.SUSPEND)
    @JvmField val eventFlow = eventChannel.asSharedFlow()
    // The displayed date starts at the moment of construction.
    @JvmField val dateState = MutableStateFlow(Date())
    @JvmField val dateFlow: StateFlow<Date> = dateState.asStateFlow()
    // No date is selected, and no data is loaded, until something sets them.
    @JvmField val selectedDateState = MutableStateFlow<CalendarEvent?>(null)
    @JvmField val selectedDateFlow: StateFlow<CalendarEvent?> = selectedDateState.asStateFlow()
    // Display mode starts at 1.
    @JvmField var displayMode = 1
    @JvmField val dataState = MutableStateFlow<List<CalendarDayEntity>?>(null)
    @JvmField val dataFlow: StateFlow<List<CalendarDayEntity>?> = dataState.asStateFlow()
    /** The selected day's event, as the day screen reads it. */
    val tagFlow: StateFlow<CalendarEvent?> get() = selectedDateFlow

    /** The month the calendar screen shows, and the one picked on it (a page shown or a date set). */
    val displayedMonth: MutableStateFlow<Date> get() = dateState
    val selectedMonth = MutableStateFlow(Date())
    /** The months the calendar pager holds, oldest first. */
    val dateRange = MutableStateFlow<List<CalendarData?>>(emptyList())
    val repository: CalendarRepository get() = calendarRepository
    private var calendarJob: Job? = null

    init {
        // The displayed month follows the month picked.
        selectedMonth.onEach { dateState.value = it }.launchIn(viewModelScope)
    }

    /**
     * Builds a new pager keyed on the date's millisecond timestamp. It shares the result and
     * copies each emitted state into calendarState.
     */
    fun getCalendarData(date: Date) {
        val time = date.time
        // The load call captures both the timestamp and the repository, so every page request uses
        // this date.
        calendarJob?.cancel()
        calendarJob = Pager(PagingConfig(1), null) { CalendarPagingSource(time, calendarRepository) }
            .flow.cachedIn(viewModelScope)
            .onEach { calendarState.value = it }
            .launchIn(viewModelScope)
    }

    fun onDateSelected(date: Date) {
        calendarRepository.selectDate(date)
    }

    /**
     * Months from January 1998 to the current one, each loaded into the calendar cache; the range
     * always holds date's month unless it lies in the future. As the paging source does, an empty
     * pager first gets the months from date's month on (so it opens on that month), then the
     * older months put before them.
     */
    fun getDateRangeAndUpdate(date: Date) {
        viewModelScope.launch {
            val month = Calendar.getInstance().apply { set(1998, Calendar.JANUARY, 1) }
            val now = Calendar.getInstance()
            val range = ArrayList<CalendarData?>()
            while (month.get(Calendar.YEAR) < now.get(Calendar.YEAR) ||
                (month.get(Calendar.YEAR) == now.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= now.get(Calendar.MONTH))) {
                range.add(CalendarData(month.get(Calendar.MONTH), month.get(Calendar.YEAR), DefaultCalendarCache.INSTANCE))
                month.add(Calendar.MONTH, 1)
            }
            val target = Calendar.getInstance().apply { time = date }
            // A pager that already holds months gets the whole range at once.
            val first = if (dateRange.value.isNotEmpty()) 0
                else range.indexOfFirst { it!!.year == target.get(Calendar.YEAR) && it.month == target.get(Calendar.MONTH) }
                    .let { if (it >= 0) it else if (target.get(Calendar.YEAR) < 1998) 0 else range.size - 1 }
            // Each month's photos and events go into the cache before the pages are bound.
            val shown = range.subList(first, range.size)
            withContext(Dispatchers.IO) {
                for (item in shown) calendarRepository.populateMonthData(item!!.year, item.month)
            }
            dateRange.value = ArrayList(shown)
            withContext(Dispatchers.IO) {
                for (item in range.subList(0, first)) calendarRepository.populateMonthData(item!!.year, item.month)
            }
            dateRange.value = range
            selectedMonth.value = date
        }
    }

    /** Asks the screen to redraw date's day (its page's views are rebuilt from the cache). */
    fun onclickButton(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        viewModelScope.launch {
            eventChannel.emit(
                CalendarView.DayMonthYear(
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)
                )
            )
        }
    }

    /** Moves the photos of from's day to to's day; both days are reloaded. */
    suspend fun moveEvents(from: Date, to: Date) {
        swapDateDataCoroutine(from, to, calendarRepository)
    }
}
