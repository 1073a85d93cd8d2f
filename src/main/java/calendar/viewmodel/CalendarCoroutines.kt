package calendar.viewmodel

import app.album.WeldevikDatabaseClient
import app.album2.AlbumImageModel
import calendar.CalendarEvent
import calendar.repository.calendarDayDao
import calendar.repository.updateDateTagsCoroutine
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A coroutine body that the screens' Java code hands to launch: launch calls invoke, which runs
 * run() in the new coroutine.
 */
abstract class LaunchBlock : (CoroutineScope, Continuation<Unit>) -> Any? {
    abstract suspend fun run()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)
}

/** Saves the event and redraws its day; the day screen then shows the day's stored event. */
class AddEventCoroutine(
    private val viewModel: CalendarViewModel,
    private val event: CalendarEvent,
    completion: Continuation<*>?
) : LaunchBlock() {
    override suspend fun run() {
        viewModel.calendarRepository.addEvent(event)
        EventsByDateCoroutine(viewModel, event.date, null).run()
    }
}

/** Deletes the event and redraws its day; the day screen then shows the day's stored event (none). */
class DeleteEventCoroutine(
    private val viewModel: CalendarViewModel,
    private val event: CalendarEvent,
    completion: Continuation<*>?
) : LaunchBlock() {
    override suspend fun run() {
        viewModel.calendarRepository.deleteEvent(event)
        EventsByDateCoroutine(viewModel, event.date, null).run()
    }
}

/** Publishes the first event of date's day (or null) as the view model's selected event. */
class EventsByDateCoroutine(
    private val viewModel: CalendarViewModel,
    private val date: Date,
    completion: Continuation<*>?
) : LaunchBlock() {
    override suspend fun run() {
        val (start, end) = dayBounds(date)
        viewModel.selectedDateState.value = withContext(Dispatchers.IO) {
            (WeldevikDatabaseClient.getInstance().weldevikDataBase.calendarEventDao().getBetween(start, end) as List<CalendarEvent>).firstOrNull()
        }
    }
}

/** Publishes the calendar album's photos of date's day as the view model's data. */
class CalendarAlbumImagesCoroutine(
    private val viewModel: CalendarViewModel,
    private val date: Date,
    completion: Continuation<*>?
) : LaunchBlock() {
    override suspend fun run() {
        val (start, end) = dayBounds(date)
        viewModel.dataState.value = withContext(Dispatchers.IO) {
            val albumId = WeldevikDatabaseClient.getCalendarAlbumId()
            WeldevikDatabaseClient.getInstance().weldevikDataBase.calendarDayDao().getDayImages(albumId, start, end)
        }
    }
}

/** Moves the picked photos to the given day (month is a Calendar.MONTH value) and shows the day's photos. */
class UpdateDateTagsCoroutine(
    private val viewModel: CalendarViewModel,
    private val albumImages: List<AlbumImageModel>,
    private val day: Int,
    private val month: Int,
    private val year: Int,
    completion: Continuation<*>?
) : LaunchBlock() {
    override suspend fun run() {
        updateDateTagsCoroutine(albumImages, viewModel.calendarRepository, day, month, year)
        // The day screen then shows its photos with the new ones.
        val date = Calendar.getInstance().apply { set(year, month, day) }.time
        CalendarAlbumImagesCoroutine(viewModel, date, null).run()
    }
}

/** 00:00:00.000 and 23:59:59.999 of date's day. */
private fun dayBounds(date: Date): Pair<Date, Date> {
    val calendar = Calendar.getInstance().apply { time = date }
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val start = calendar.time
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    calendar.add(Calendar.MILLISECOND, -1)
    return start to calendar.time
}
